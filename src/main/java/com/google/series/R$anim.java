/*
 * Holds the integer resource IDs for the app's animation resources, with one public static final
 * constant for each animation. Code passes these named IDs to Android APIs such as
 * AnimationUtils.loadAnimation or Activity.overridePendingTransition instead of raw numbers. Every
 * value shares the 0x7f01 high half, which under the standard Android resource ID layout marks an
 * app-package ID of the anim type. The low half selects the entry. The class has no behaviour, and
 * its fields are final, so nothing can reassign them.
 */
package com.google.series;

import androidx.annotation.AnimRes;

/**
 * The class is final and has only a private constructor, so it serves purely as a namespace for
 * constants and cannot be subclassed. Every field is a compile-time constant, so javac copies its
 * value into each class that reads it. If an ID changes here, any class that is not recompiled
 * keeps the old number and can load the wrong animation.
 */
public final class R$anim {

    @AnimRes
    public static final int abc_fade_in = 0x7f010000;

    @AnimRes
    public static final int abc_fade_out = 0x7f010001;

    @AnimRes
    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;

    @AnimRes
    public static final int abc_popup_enter = 0x7f010003;

    @AnimRes
    public static final int abc_popup_exit = 0x7f010004;

    @AnimRes
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;

    @AnimRes
    public static final int abc_slide_in_bottom = 0x7f010006;

    @AnimRes
    public static final int abc_slide_in_top = 0x7f010007;

    @AnimRes
    public static final int abc_slide_out_bottom = 0x7f010008;

    @AnimRes
    public static final int abc_slide_out_top = 0x7f010009;

    @AnimRes
    public static final int abc_tooltip_enter = 0x7f01000a;

    @AnimRes
    public static final int abc_tooltip_exit = 0x7f01000b;

    /**
     * The IDs are not contiguous. This one jumps from 0x7f01000b to 0x7f010014, since 0x14 minus
     * 0x0b is 9, which leaves the eight values 0x0c through 0x13 unused. Code must never work out
     * one animation's ID from another by adding or subtracting.
     */
    @AnimRes
    public static final int bottom_to_top_in_anim = 0x7f010014;

    /**
     * The fields are listed in ascending ID order, and that order also matches the alphabetical
     * order of their names. A value seen in a log or debugger can be matched to its name by
     * finding where it falls in this run.
     */
    @AnimRes
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010015;

    @AnimRes
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010016;

    @AnimRes
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010017;

    @AnimRes
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010018;

    @AnimRes
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010019;

    @AnimRes
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f01001a;

    @AnimRes
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f01001b;

    @AnimRes
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f01001c;

    @AnimRes
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001d;

    @AnimRes
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001e;

    @AnimRes
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001f;

    @AnimRes
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010020;

    @AnimRes
    public static final int bullet_bottom_dialog_enter = 0x7f010021;

    @AnimRes
    public static final int bullet_bottom_dialog_exit = 0x7f010022;

    /**
     * Another gap sits here: 0x7f010022 is followed by 0x7f010024, so 0x7f010023 belongs to no
     * field in this class.
     */
    @AnimRes
    public static final int cj_pay_activity_add_in_animation = 0x7f010024;

    @AnimRes
    public static final int cj_pay_activity_fade_in_animation = 0x7f010025;

    @AnimRes
    public static final int cj_pay_activity_fade_out_animation = 0x7f010026;

    @AnimRes
    public static final int cj_pay_activity_remove_out_animation = 0x7f010027;

    /**
     * This entry is named as an interpolator but is declared as an anim resource. Its ID fits
     * AnimationUtils.loadInterpolator, whose parameter accepts anim IDs, as well as loadAnimation.
     */
    @AnimRes
    public static final int cj_pay_expo_easeout_interpolator = 0x7f010028;

    @AnimRes
    public static final int cj_pay_fragment_down_out_animation = 0x7f010029;

    @AnimRes
    public static final int cj_pay_fragment_up_in_animation = 0x7f01002a;

    @AnimRes
    public static final int cj_pay_quadratic_easein_interpolator = 0x7f01002b;

    @AnimRes
    public static final int cj_pay_slide_in_from_bottom_with_bezier = 0x7f01002c;

    @AnimRes
    public static final int cj_pay_slide_out_to_bottom_with_bezier = 0x7f01002d;

    @AnimRes
    public static final int cj_pay_slide_right_in = 0x7f01002e;

    @AnimRes
    public static final int decelerate_factor_interpolator = 0x7f01002f;

    @AnimRes
    public static final int decelerate_low_factor_interpolator = 0x7f010030;

    @AnimRes
    public static final int design_bottom_sheet_slide_in = 0x7f010031;

    @AnimRes
    public static final int design_bottom_sheet_slide_out = 0x7f010032;

    @AnimRes
    public static final int design_snackbar_in = 0x7f010033;

    @AnimRes
    public static final int design_snackbar_out = 0x7f010034;

    /**
     * The sequence skips 0x7f010035 and 0x7f010036 here, two more values with no constant.
     */
    @AnimRes
    public static final int ec_alpha_in = 0x7f010037;

    @AnimRes
    public static final int ec_alpha_out = 0x7f010038;

    @AnimRes
    public static final int ec_base_enter = 0x7f010039;

    @AnimRes
    public static final int ec_base_exit = 0x7f01003a;

    @AnimRes
    public static final int ec_bottom_in = 0x7f01003b;

    @AnimRes
    public static final int ec_bottom_out = 0x7f01003c;

    @AnimRes
    public static final int ec_commerce_activity_in = 0x7f01003d;

    @AnimRes
    public static final int ec_commerce_activity_out = 0x7f01003e;

    @AnimRes
    public static final int ec_commerce_pre_out = 0x7f01003f;

    @AnimRes
    public static final int ec_pop_bottom_in = 0x7f010040;

    @AnimRes
    public static final int ec_pop_bottom_out = 0x7f010041;

    @AnimRes
    public static final int ec_pop_slide_in = 0x7f010042;

    @AnimRes
    public static final int ec_pop_slide_out = 0x7f010043;

    @AnimRes
    public static final int ec_slide_in = 0x7f010044;

    @AnimRes
    public static final int ec_slide_out = 0x7f010045;

    @AnimRes
    public static final int ec_zoom_in = 0x7f010046;

    @AnimRes
    public static final int ec_zoom_out = 0x7f010047;

    /**
     * Two values, 0x7f010048 and 0x7f010049, are skipped before this entry.
     */
    @AnimRes
    public static final int fragment_fast_out_extra_slow_in = 0x7f01004a;

    @AnimRes
    public static final int grow_from_bottom = 0x7f01004b;

    @AnimRes
    public static final int grow_from_bottomleft_to_topright = 0x7f01004c;

    @AnimRes
    public static final int grow_from_bottomright_to_topleft = 0x7f01004d;

    @AnimRes
    public static final int grow_from_top = 0x7f01004e;

    @AnimRes
    public static final int grow_from_topleft_to_bottomright = 0x7f01004f;

    @AnimRes
    public static final int grow_from_topright_to_bottomleft = 0x7f010050;

    @AnimRes
    public static final int mtrl_bottom_sheet_slide_in = 0x7f010051;

    @AnimRes
    public static final int mtrl_bottom_sheet_slide_out = 0x7f010052;

    @AnimRes
    public static final int mtrl_card_lowers_interpolator = 0x7f010053;

    /**
     * Three values, 0x7f010054 through 0x7f010056, are unused before this entry.
     */
    @AnimRes
    public static final int shopping_popup_fade_in = 0x7f010057;

    @AnimRes
    public static final int shopping_popup_fade_out = 0x7f010058;

    @AnimRes
    public static final int shrink_from_bottom = 0x7f010059;

    @AnimRes
    public static final int shrink_from_bottomleft_to_topright = 0x7f01005a;

    @AnimRes
    public static final int shrink_from_bottomright_to_topleft = 0x7f01005b;

    @AnimRes
    public static final int shrink_from_top = 0x7f01005c;

    @AnimRes
    public static final int shrink_from_topleft_to_bottomright = 0x7f01005d;

    @AnimRes
    public static final int shrink_from_topright_to_bottomleft = 0x7f01005e;

    @AnimRes
    public static final int slide_right_in = 0x7f01005f;

    @AnimRes
    public static final int slide_up = 0x7f010060;

    @AnimRes
    public static final int text_switcher_in_anim = 0x7f010061;

    @AnimRes
    public static final int text_switcher_out_anim = 0x7f010062;

    @AnimRes
    public static final int toast_in_anim = 0x7f010063;

    @AnimRes
    public static final int toast_out_anim = 0x7f010064;

    @AnimRes
    public static final int top_bottom_out_anim = 0x7f010065;

    /**
     * The IDs skip 0x7f010066 and 0x7f010067 here.
     */
    @AnimRes
    public static final int xysdk_ad_bg_anim = 0x7f010068;

    @AnimRes
    public static final int xysdk_double_btn_tag_anim = 0x7f010069;

    @AnimRes
    public static final int xysdk_fade_out_anim = 0x7f01006a;

    @AnimRes
    public static final int xysdk_gift_anim_bg = 0x7f01006b;

    @AnimRes
    public static final int xysdk_gift_anim_big_coin = 0x7f01006c;

    @AnimRes
    public static final int xysdk_gift_anim_gift = 0x7f01006d;

    @AnimRes
    public static final int xysdk_gift_anim_left_top_coin = 0x7f01006e;

    @AnimRes
    public static final int xysdk_gift_anim_right_top_coin = 0x7f01006f;

    /**
     * This is the highest ID in the class, so any valid value from it lies between 0x7f010000 and
     * 0x7f010070. A value inside that range is still not guaranteed to match a field, because of
     * the gaps noted above.
     */
    @AnimRes
    public static final int xysdk_loading_dialog_anim = 0x7f010070;

    /**
     * This private constructor prevents instances from being created. Every member is static, so
     * an instance would have nothing to hold.
     */
    private R$anim() {
    }
}
