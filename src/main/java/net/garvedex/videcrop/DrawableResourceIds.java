/*
 * Maps drawable names to fixed int resource IDs, held as public static final fields on a final
 * class so other code can name a drawable instead of writing its raw number. Most fields are
 * compile-time constants, which javac copies into every class that reads them. Three fields are
 * blank finals set in the static initializer at the end, so readers fetch them from this class at
 * run time, and the first such read runs that initializer. The class has no methods and no mutable
 * state.
 */
package net.garvedex.videcrop;

/**
 * Holds the resource IDs of the library's drawables.
 */
public final class DrawableResourceIds {
    /**
     * Values rise in declaration order, which is also alphabetical name order here, but they are
     * not contiguous. For example, abc_vector_test is 2131230809 and the next field, bg_stroke, is
     * 2131230827, a jump of 18. So no ID can be derived by adding an offset to a neighbour's
     * value.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
    public static final int abc_action_bar_item_background_material = 2131230727;
    public static final int abc_btn_borderless_material = 2131230728;
    public static final int abc_btn_check_material = 2131230729;
    /**
     * The trailing numbers in these names do not set the ID. The 000 and 015 variants sit on
     * consecutive IDs, 2131230730 and 2131230731, so an ID follows the field's position in the
     * list, not its suffix.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
    public static final int abc_btn_colored_material = 2131230732;
    public static final int abc_btn_default_mtrl_shape = 2131230733;
    public static final int abc_btn_radio_material = 2131230734;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
    /**
     * These are also consecutive, 2131230737 and 2131230738, even though their suffixes differ by
     * eleven.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
    public static final int abc_cab_background_internal_bg = 2131230739;
    public static final int abc_cab_background_top_material = 2131230740;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
    public static final int abc_control_background_material = 2131230742;
    public static final int abc_dialog_material_background = 2131230743;
    public static final int abc_edit_text_material = 2131230744;
    public static final int abc_ic_ab_back_material = 2131230745;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
    public static final int abc_ic_clear_material = 2131230747;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
    public static final int abc_ic_go_search_api_material = 2131230749;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
    public static final int abc_ic_menu_overflow_material = 2131230752;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
    public static final int abc_ic_search_api_material = 2131230756;
    public static final int abc_ic_star_black_16dp = 2131230757;
    public static final int abc_ic_star_black_36dp = 2131230758;
    public static final int abc_ic_star_black_48dp = 2131230759;
    public static final int abc_ic_star_half_black_16dp = 2131230760;
    public static final int abc_ic_star_half_black_36dp = 2131230761;
    public static final int abc_ic_star_half_black_48dp = 2131230762;
    public static final int abc_ic_voice_search_api_material = 2131230763;
    public static final int abc_item_background_holo_dark = 2131230764;
    public static final int abc_item_background_holo_light = 2131230765;
    public static final int abc_list_divider_material = 2131230766;
    public static final int abc_list_divider_mtrl_alpha = 2131230767;
    public static final int abc_list_focused_holo = 2131230768;
    public static final int abc_list_longpressed_holo = 2131230769;
    public static final int abc_list_pressed_holo_dark = 2131230770;
    public static final int abc_list_pressed_holo_light = 2131230771;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230772;
    public static final int abc_list_selector_background_transition_holo_light = 2131230773;
    public static final int abc_list_selector_disabled_holo_dark = 2131230774;
    public static final int abc_list_selector_disabled_holo_light = 2131230775;
    public static final int abc_list_selector_holo_dark = 2131230776;
    public static final int abc_list_selector_holo_light = 2131230777;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230778;
    public static final int abc_popup_background_mtrl_mult = 2131230779;
    public static final int abc_ratingbar_indicator_material = 2131230780;
    public static final int abc_ratingbar_material = 2131230781;
    public static final int abc_ratingbar_small_material = 2131230782;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230783;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230787;
    public static final int abc_seekbar_thumb_material = 2131230788;
    public static final int abc_seekbar_tick_mark_material = 2131230789;
    public static final int abc_seekbar_track_material = 2131230790;
    public static final int abc_spinner_mtrl_am_alpha = 2131230791;
    public static final int abc_spinner_textfield_background_material = 2131230792;
    public static final int abc_switch_thumb_material = 2131230793;
    public static final int abc_switch_track_mtrl_alpha = 2131230794;
    public static final int abc_tab_indicator_material = 2131230795;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
    public static final int abc_text_cursor_material = 2131230797;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230798;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230799;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230800;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230801;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230802;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230803;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230804;
    public static final int abc_textfield_default_mtrl_alpha = 2131230805;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;
    public static final int abc_textfield_search_material = 2131230808;
    public static final int abc_vector_test = 2131230809;
    /**
     * bg_stroke and cutter_dot are 36 apart, 2131230827 and 2131230863, with no field between
     * them. Adding a field does not require renumbering the others.
     */
    public static final int bg_stroke = 2131230827;
    public static final int cutter_dot = 2131230863;
    /**
     * The exo_ group runs without gaps from 2131230936 to 2131230948, thirteen fields for thirteen
     * consecutive values.
     */
    public static final int exo_controls_fastforward = 2131230936;
    public static final int exo_controls_fullscreen_enter = 2131230937;
    public static final int exo_controls_fullscreen_exit = 2131230938;
    public static final int exo_controls_next = 2131230939;
    public static final int exo_controls_pause = 2131230940;
    public static final int exo_controls_play = 2131230941;
    public static final int exo_controls_previous = 2131230942;
    public static final int exo_controls_repeat_all = 2131230943;
    public static final int exo_controls_repeat_off = 2131230944;
    public static final int exo_controls_repeat_one = 2131230945;
    public static final int exo_controls_rewind = 2131230946;
    public static final int exo_controls_shuffle = 2131230947;
    public static final int exo_edit_mode_logo = 2131230948;
    /**
     * ic_check is 2131231221 and ic_crop is 2131231229, a gap of eight. The seven ic_crop fields
     * that follow are contiguous, from 2131231229 to 2131231235.
     */
    public static final int ic_aspect_ratio = 2131231220;
    public static final int ic_check = 2131231221;
    public static final int ic_crop = 2131231229;
    public static final int ic_crop_16_9 = 2131231230;
    public static final int ic_crop_4_3 = 2131231231;
    public static final int ic_crop_custom = 2131231232;
    public static final int ic_crop_landscape = 2131231233;
    public static final int ic_crop_portrait = 2131231234;
    public static final int ic_crop_square = 2131231235;
    /**
     * Blank final: it has no initializer here and is assigned exactly once in the static block
     * below. Because it is not a constant expression, it cannot be used as a switch case label or
     * an annotation value. Callers read it at run time rather than getting a copy baked in when
     * they are compiled.
     */
    public static final int ic_pause;
    /**
     * Same as ic_pause. It is set to 2131231278 in the static block, which keeps it above ic_pause
     * (2131231273) and below ic_thumb (2131231288) in numeric order.
     */
    public static final int ic_play;
    /**
     * ic_thumb and ic_thumb_2 are compile-time constants and can appear in case labels.
     * ic_thumb_3, declared just after them, is a blank final and cannot, even though all three
     * form a consecutive run from 2131231288 to 2131231290.
     */
    public static final int ic_thumb = 2131231288;
    public static final int ic_thumb_2 = 2131231289;
    public static final int ic_thumb_3;
    /**
     * The notification group is contiguous from 2131231320 to 2131231331, twelve fields for twelve
     * values.
     */
    public static final int notification_action_background = 2131231320;
    public static final int notification_bg = 2131231321;
    public static final int notification_bg_low = 2131231322;
    public static final int notification_bg_low_normal = 2131231323;
    public static final int notification_bg_low_pressed = 2131231324;
    public static final int notification_bg_normal = 2131231325;
    public static final int notification_bg_normal_pressed = 2131231326;
    public static final int notification_icon_background = 2131231327;
    public static final int notification_template_icon_bg = 2131231328;
    public static final int notification_template_icon_low_bg = 2131231329;
    public static final int notification_tile_bg = 2131231330;
    public static final int notify_panel_notification_icon_bg = 2131231331;
    /**
     * These IDs, like all the others, are below Integer.MAX_VALUE (2147483647), so each literal
     * fits an int without overflow.
     */
    public static final int progress_thumb = 2131231341;
    public static final int tooltip_frame_dark = 2131231361;
    public static final int tooltip_frame_light = 2131231362;

    static {
        // The static initializer runs once, when the class is initialized. Every blank final must
        // be assigned exactly once on this path, or compilation fails. The three assignments do
        // not depend on one another, so their order does not matter.
        ic_pause = 2131231273;
        ic_play = 2131231278;
        // Last of the three run-time assignments. A blank final added above needs its own
        // assignment here, because a blank final field that is never assigned is a compile error.
        ic_thumb_3 = 2131231290;
    }
}
