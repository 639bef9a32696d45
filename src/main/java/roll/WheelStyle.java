package roll;

/** A listener slot of the wheel picker's settings (criticism.PickerConfig.wheelStyle); no file calls a member of it. */
public interface WheelStyle {
}
