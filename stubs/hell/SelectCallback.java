// Stand-in for the region-picker library's listener (not served by Maven Central): told the picked regions,
// or that the picker was closed without a choice.
package hell;

public interface SelectCallback {
    void onSelected(courage.FirstLevel first, courage.SecondLevel second, courage.ThirdLevel third);

    void onCancel();
}
