package com.ralnonex.nearme.gamecenter;

public final class R {

    public static final class anim {
        public static final int jh_base_dialog_in_anim = 2130771968;
        public static final int jh_base_dialog_out_anim = 2130771969;

        private anim() {
        }
    }

    public static final class drawable {
        public static final int jh_base_close_icon = 2130837504;
        public static final int jh_base_dialog_bg = 2130837505;
        public static final int jh_base_dotted_line = 2130837506;
        public static final int jh_base_dotted_vertical_line = 2130837507;
        public static final int jh_base_negative_button_no_pressed = 2130837508;
        public static final int jh_base_negative_button_pressed = 2130837509;
        public static final int jh_base_positive_button_no_pressed = 2130837510;
        public static final int jh_base_positive_button_pressed = 2130837511;
        public static final int jh_base_selector_negative_button = 2130837512;
        public static final int jh_base_selector_positive_button = 2130837513;
        public static final int jh_base_window_bg = 2130837514;
        public static final int jh_core_activity_bg = 2130837515;
        public static final int jh_core_negative_button_no_pressed = 2130837516;
        public static final int jh_core_negative_button_pressed = 2130837517;
        public static final int jh_core_positive_button_no_pressed = 2130837518;
        public static final int jh_core_positive_button_pressed = 2130837519;
        public static final int jh_core_progress_bar_bg = 2130837520;
        public static final int jh_core_selector_negative_button = 2130837521;
        public static final int jh_core_selector_positive_button = 2130837522;
        public static final int jh_webview_loading_progressbar = 2130837523;

        private drawable() {
        }
    }

    public static final class style {
        public static final int AppBaseTheme = 2131165184;
        public static final int AppTheme = 2131165185;
        public static final int Theme_Dialog_Custom = 2131165186;
        public static final int jh_base_dialog_anim = 2131165187;
        public static final int jh_base_dialog_style = 2131165188;
        public static final int jh_base_loading_dialog_style = 2131165189;
        public static final int jh_simple_dialog_style = 2131165190;

        private style() {
        }
    }

    public static final class id {
        public static final int btn_negative = 2130903041;
        public static final int btn_next_time = 2130903042;
        public static final int btn_positive = 2130903044;
        public static final int btn_update = 2130903048;
        public static final int fl_web = 2130903059;
        public static final int jh_cancel = 2130903061;
        public static final int jh_confirm = 2130903062;
        public static final int jh_download_process = 2130903063;
        public static final int jh_install_tip = 2130903064;
        public static final int jh_line = 2130903065;
        public static final int jh_package_size = 2130903066;
        public static final int jh_pb_download = 2130903067;
        public static final int jh_progress = 2130903068;
        public static final int jh_rl_root = 2130903069;
        public static final int jh_tv_cancel = 2130903070;
        public static final int jh_tv_content = 2130903071;
        public static final int jh_tv_download = 2130903072;
        public static final int jh_tv_progress = 2130903073;
        public static final int rl_content = 2130903078;
        public static final int tv_message = 2130903088;
        public static final int tv_no_notice = 2130903089;
        public static final int tv_title = 2130903090;
        public static final int tv_update_tips = 2130903091;
        public static final int v_divide = 2130903093;

        private id() {
        }
    }

    public static final class layout {
        public static final int jh_activity_force_update_process = 2130968576;
        public static final int jh_activity_force_update_tip = 2130968577;
        public static final int jh_activity_install_tip = 2130968578;
        public static final int jh_activity_soft_update_tip = 2130968579;
        public static final int jh_base_custom_dialog = 2130968580;
        public static final int jh_base_poplayer_dialog = 2130968581;
        public static final int jh_base_webview_loading = 2130968582;
        public static final int jh_common_download_dialog = 2130968583;
        public static final int jh_common_exit_dialog = 2130968584;
        public static final int jh_common_tips_dialog = 2130968585;
        public static final int jh_dialog_agreement_detail = 2130968587;

        private layout() {
        }
    }

    public static final class xml {
        public static final int file_paths = 2131230720;
        public static final int jh_core_provider_paths = 2131230721;
        public static final int provider_paths = 2131230722;

        private xml() {
        }
    }

    public static final class raw {
        public static final int velvonex_splash_black = 2131034112;
        public static final int velvonex_splash_white = 2131034113;

        private raw() {
        }
    }

    private R() {
    }
}
