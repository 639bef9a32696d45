package hyh.ph.bn;

public final class R {
    public static final class anim {
        public static final int abc_fade_in = 2130771968;
        public static final int abc_fade_out = 2130771969;
        public static final int abc_grow_fade_in_from_bottom = 2130771970;
        public static final int abc_popup_enter = 2130771971;
        public static final int abc_popup_exit = 2130771972;
        public static final int abc_shrink_fade_out_from_bottom = 2130771973;
        public static final int abc_slide_in_bottom = 2130771974;
        public static final int abc_slide_in_top = 2130771975;
        public static final int abc_slide_out_bottom = 2130771976;
        public static final int abc_slide_out_top = 2130771977;
        public static final int abc_tooltip_enter = 2130771978;
        public static final int abc_tooltip_exit = 2130771979;
        public static final int anim_bottom_in = 2130771980;
        public static final int anim_bottom_out = 2130771981;
        public static final int anim_notication_top_in = 2130771982;
        public static final int anim_notication_top_out = 2130771983;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771984;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771985;
        public static final int btn_checkbox_to_checked_icon_null_animation = 2130771986;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771987;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771988;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771989;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771990;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771991;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771992;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771993;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130771994;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130771995;
        public static final int design_bottom_sheet_slide_in = 2130771996;
        public static final int design_bottom_sheet_slide_out = 2130771997;
        public static final int design_snackbar_in = 2130771998;
        public static final int design_snackbar_out = 2130771999;
        public static final int fade_enter = 2130772000;
        public static final int fade_in = 2130772001;
        public static final int fade_out = 2130772002;
        public static final int fragment_fast_out_extra_slow_in = 2130772003;
        public static final int in_lefttoright = 2130772004;
        public static final int mtrl_bottom_sheet_slide_in = 2130772005;
        public static final int mtrl_bottom_sheet_slide_out = 2130772006;
        public static final int mtrl_card_lowers_interpolator = 2130772007;
        public static final int no_animation = 2130772012;
        public static final int out_righttoleft = 2130772013;
        public static final int pickerview_dialog_scale_in = 2130772014;
        public static final int pickerview_dialog_scale_out = 2130772015;
        public static final int pickerview_slide_in_bottom = 2130772016;
        public static final int pickerview_slide_out_bottom = 2130772017;
        public static final int push_bottom_in = 2130772018;
        public static final int push_bottom_out = 2130772019;
        public static final int slide_in_from_bottom = 2130772020;
        public static final int slide_in_from_left = 2130772021;
        public static final int slide_out_to_bottom = 2130772022;
        public static final int slide_out_to_left = 2130772023;
        public static final int udesk_audio_exit_anim = 2130772024;
        public static final int udesk_pop_enter_anim = 2130772025;
        public static final int udesk_pop_exit_anim = 2130772026;

        private anim() {
        }
    }

    public static final class array {
        public static final int address_edit_type_list = 2130903040;
        public static final int chart_k_types = 2130903043;
        public static final int chart_land_period_names = 2130903044;
        public static final int chart_main_k_names = 2130903045;
        public static final int chart_main_k_names2 = 2130903046;
        public static final int chart_order_period_names = 2130903047;
        public static final int chart_port_period_names = 2130903048;
        public static final int chart_position_line_types = 2130903049;
        public static final int chart_second_k_names = 2130903050;
        public static final int chart_second_k_names2 = 2130903051;
        public static final int email_sub_list = 2130903052;
        public static final int email_sub_list2 = 2130903053;
        public static final int home_calendar_week = 2130903054;
        public static final int quote_float_num_list = 2130903055;
        public static final int select_num_list = 2130903063;
        public static final int trade_type_list = 2130903064;

        private array() {
        }
    }

}
