#!/usr/bin/env bash
# Run by Maven at `initialize` (exec-maven-plugin): unpacks the AndroidX/Material AARs that
# maven-dependency-plugin copied to target/aar, puts their classes into target/classes, compiles the
# resources of the app and of every AAR with Debian's aapt into one resource table, generates and
# compiles R for the app and each library package, and tells Robolectric where the table is.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aar-x $T/generated-sources/r $T/test-classes/com/android/tools
res=(-S src/main/res)
pkgs=(com.nhjyglobal.app)
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-x/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes -x 'META-INF/*'
    # newer AARs declare ids as <id name=.../>, which Debian's aapt reads only as <item type="id" .../>
    [ -d "$dir/res/values" ] && sed -i 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' "$dir"/res/values/*.xml
    touch "$dir/.done"
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  -A src/main/assets -I $FRAMEWORK -J $T/generated-sources/r --extra-packages "$extra" -F $T/app.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=hyh.ph.bn
PROPS
find $T/generated-sources/r -name R.java > $T/r-sources.txt
javac -nowarn -d $T/classes @$T/r-sources.txt
