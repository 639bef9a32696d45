// Stand-in for the RongCloud IM vendor SDK (it needs the vendor's servers and native libraries): an image message; with no upload server its remote uri is the local one.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

public class ImageMessage extends MessageContent {
    public Uri thumbUri;
    public Uri localUri;
    public Uri remoteUri;

    public static ImageMessage obtain(Uri thumbUri, Uri localUri) {
        ImageMessage message = new ImageMessage();
        message.thumbUri = thumbUri;
        message.localUri = localUri;
        return message;
    }

    public Uri getRemoteUri() {
        return remoteUri;
    }
}
