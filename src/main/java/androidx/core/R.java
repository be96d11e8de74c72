package androidx.core;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int alpha = 0x7f030027;
    public static final int font = 0x7f03007a;
    public static final int fontProviderAuthority = 0x7f03007c;
    public static final int fontProviderCerts = 0x7f03007d;
    public static final int fontProviderFetchStrategy = 0x7f03007e;
    public static final int fontProviderFetchTimeout = 0x7f03007f;
    public static final int fontProviderPackage = 0x7f030080;
    public static final int fontProviderQuery = 0x7f030081;
    public static final int fontStyle = 0x7f030082;
    public static final int fontVariationSettings = 0x7f030083;
    public static final int fontWeight = 0x7f030084;
    public static final int ttcIndex = 0x7f03013c;
  }

  public static final class color {
    private color() {}

    public static final int notification_action_color_filter = 0x7f05003f;

    public static final int notification_icon_bg_color = 0x7f050040;
    public static final int ripple_material_light = 0x7f05004a;
    public static final int secondary_text_default_material_light = 0x7f05004c;
  }

  public static final class dimen {
    private dimen() {}

    public static final int compat_button_inset_horizontal_material = 0x7f06004b;
    public static final int compat_button_inset_vertical_material = 0x7f06004c;
    public static final int compat_button_padding_horizontal_material = 0x7f06004d;
    public static final int compat_button_padding_vertical_material = 0x7f06004e;
    public static final int compat_control_corner_material = 0x7f06004f;
    public static final int compat_notification_large_icon_max_height = 0x7f060050;
    public static final int compat_notification_large_icon_max_width = 0x7f060051;
    public static final int notification_action_icon_size = 0x7f06005b;
    public static final int notification_action_text_size = 0x7f06005c;
    public static final int notification_big_circle_margin = 0x7f06005d;
    public static final int notification_content_margin_start = 0x7f06005e;
    public static final int notification_large_icon_height = 0x7f06005f;
    public static final int notification_large_icon_width = 0x7f060060;
    public static final int notification_main_column_padding_top = 0x7f060061;
    public static final int notification_media_narrow_margin = 0x7f060062;
    public static final int notification_right_icon_size = 0x7f060063;
    public static final int notification_right_side_padding_top = 0x7f060064;
    public static final int notification_small_icon_background_padding = 0x7f060065;
    public static final int notification_small_icon_size_as_large = 0x7f060066;
    public static final int notification_subtext_size = 0x7f060067;
    public static final int notification_top_pad = 0x7f060068;
    public static final int notification_top_pad_large_text = 0x7f060069;
  }

  public static final class drawable {
    private drawable() {}

    public static final int notification_action_background = 0x7f070061;

    public static final int notification_bg = 0x7f070062;
    public static final int notification_bg_low = 0x7f070063;
    public static final int notification_bg_low_normal = 0x7f070064;
    public static final int notification_bg_low_pressed = 0x7f070065;
    public static final int notification_bg_normal = 0x7f070066;
    public static final int notification_bg_normal_pressed = 0x7f070067;
    public static final int notification_icon_background = 0x7f070068;

    public static final int notification_template_icon_bg = 0x7f070069;
    public static final int notification_template_icon_low_bg = 0x7f07006a;
    public static final int notification_tile_bg = 0x7f07006b;
    public static final int notify_panel_notification_icon_bg = 0x7f07006c;
  }

  public static final class id {
    private id() {}

    public static final int action_container = 0x7f080011;
    public static final int action_divider = 0x7f080013;
    public static final int action_image = 0x7f080014;
    public static final int action_text = 0x7f08001a;
    public static final int actions = 0x7f08001b;
    public static final int async = 0x7f080022;
    public static final int blocking = 0x7f080025;
    public static final int chronometer = 0x7f080032;
    public static final int forever = 0x7f080049;
    public static final int icon = 0x7f080050;
    public static final int icon_group = 0x7f080051;
    public static final int info = 0x7f080059;
    public static final int italic = 0x7f08005b;
    public static final int line1 = 0x7f080067;
    public static final int line3 = 0x7f080068;
    public static final int normal = 0x7f080079;
    public static final int notification_background = 0x7f08007a;
    public static final int notification_main_column = 0x7f08007b;
    public static final int notification_main_column_container = 0x7f08007c;
    public static final int right_icon = 0x7f080091;
    public static final int right_side = 0x7f080092;
    public static final int tag_transition_group = 0x7f0800b9;
    public static final int tag_unhandled_key_event_manager = 0x7f0800ba;
    public static final int tag_unhandled_key_listeners = 0x7f0800bb;
    public static final int text = 0x7f0800bc;
    public static final int text2 = 0x7f0800bd;
    public static final int time = 0x7f0800c1;
    public static final int title = 0x7f0800c2;
  }

  public static final class integer {
    private integer() {}

    public static final int status_bar_notification_info_maxnum = 0x7f090004;
  }

  public static final class layout {
    private layout() {}

    public static final int notification_action = 0x7f0a0027;
    public static final int notification_action_tombstone = 0x7f0a0028;
    public static final int notification_template_custom_big = 0x7f0a0029;
    public static final int notification_template_icon_group = 0x7f0a002a;
    public static final int notification_template_part_chronometer = 0x7f0a002b;
    public static final int notification_template_part_time = 0x7f0a002c;
  }

  public static final class string {
    private string() {}

    public static final int status_bar_notification_info_overflow = 0x7f0d004e;
  }

  public static final class style {
    private style() {}

    public static final int TextAppearance_Compat_Notification = 0x7f0e00ec;
    public static final int TextAppearance_Compat_Notification_Info = 0x7f0e00ed;
    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0e00ee;
    public static final int TextAppearance_Compat_Notification_Time = 0x7f0e00ef;
    public static final int TextAppearance_Compat_Notification_Title = 0x7f0e00f0;
    public static final int Widget_Compat_NotificationActionContainer = 0x7f0e0158;
    public static final int Widget_Compat_NotificationActionText = 0x7f0e0159;
  }

  public static final class styleable {
    private styleable() {}

    /** Attributes that can be used with a ColorStateListItem. */
    public static final int[] ColorStateListItem = {
      0x010101a5, 0x0101031f, 0x7f030027
    };

    /** This symbol is the offset where the {@code android.R.attr.color} attribute's value can be found in the {@link #ColorStateListItem} array. */
    public static final int ColorStateListItem_android_color = 0;
    /** This symbol is the offset where the {@code android.R.attr.alpha} attribute's value can be found in the {@link #ColorStateListItem} array. */
    public static final int ColorStateListItem_android_alpha = 1;
    /** This symbol is the offset where the {@code androidx.core:alpha} attribute's value can be found in the {@link #ColorStateListItem} array. */
    public static final int ColorStateListItem_alpha = 2;    /** Attributes that can be used with a FontFamily. */
    public static final int[] FontFamily = {
      0x7f03007c, 0x7f03007d, 0x7f03007e, 0x7f03007f, 0x7f030080, 0x7f030081
    };

    /** This symbol is the offset where the {@code androidx.core:fontProviderAuthority} attribute's value can be found in the {@link #FontFamily} array. */
    public static final int FontFamily_fontProviderAuthority = 0;
    /** This symbol is the offset where the {@code androidx.core:fontProviderCerts} attribute's value can be found in the {@link #FontFamily} array. */
    public static final int FontFamily_fontProviderCerts = 1;
    /** This symbol is the offset where the {@code androidx.core:fontProviderFetchStrategy} attribute's value can be found in the {@link #FontFamily} array. */
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    /** This symbol is the offset where the {@code androidx.core:fontProviderFetchTimeout} attribute's value can be found in the {@link #FontFamily} array. */
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    /** This symbol is the offset where the {@code androidx.core:fontProviderPackage} attribute's value can be found in the {@link #FontFamily} array. */
    public static final int FontFamily_fontProviderPackage = 4;
    /** This symbol is the offset where the {@code androidx.core:fontProviderQuery} attribute's value can be found in the {@link #FontFamily} array. */
    public static final int FontFamily_fontProviderQuery = 5;    /** Attributes that can be used with a FontFamilyFont. */
    public static final int[] FontFamilyFont = {
      0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f03007a,
      0x7f030082, 0x7f030083, 0x7f030084, 0x7f03013c
    };

    /** This symbol is the offset where the {@code android.R.attr.font} attribute's value can be found in the {@link #FontFamilyFont} array. */
    public static final int FontFamilyFont_android_font = 0;
    /** This symbol is the offset where the {@code android.R.attr.fontWeight} attribute's value can be found in the {@link #FontFamilyFont} array. */
    public static final int FontFamilyFont_android_fontWeight = 1;
    /** This symbol is the offset where the {@code android.R.attr.fontStyle} attribute's value can be found in the {@link #FontFamilyFont} array. */
    public static final int FontFamilyFont_android_fontStyle = 2;    /** This symbol is the offset where the {@code android.R.attr.ttcIndex} attribute's value can be found in the {@link #FontFamilyFont} array. */
    public static final int FontFamilyFont_android_ttcIndex = 3;
    /** This symbol is the offset where the {@code android.R.attr.fontVariationSettings} attribute's value can be found in the {@link #FontFamilyFont} array. */
    public static final int FontFamilyFont_android_fontVariationSettings = 4;
    /** This symbol is the offset where the {@code androidx.core:font} attribute's value can be found in the {@link #FontFamilyFont} array. */
    public static final int FontFamilyFont_font = 5;
    /** This symbol is the offset where the {@code androidx.core:fontStyle} attribute's value can be found in the {@link #FontFamilyFont} array. */
    public static final int FontFamilyFont_fontStyle = 6;
    /** This symbol is the offset where the {@code androidx.core:fontVariationSettings} attribute's value can be found in the {@link #FontFamilyFont} array. */
    public static final int FontFamilyFont_fontVariationSettings = 7;
    /** This symbol is the offset where the {@code androidx.core:fontWeight} attribute's value can be found in the {@link #FontFamilyFont} array. */
    public static final int FontFamilyFont_fontWeight = 8;
    /** This symbol is the offset where the {@code androidx.core:ttcIndex} attribute's value can be found in the {@link #FontFamilyFont} array. */
    public static final int FontFamilyFont_ttcIndex = 9;    /** Attributes that can be used with a GradientColor. */
    public static final int[] GradientColor = {
      0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4,
      0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513
    };

    /** This symbol is the offset where the {@code android.R.attr.startColor} attribute's value can be found in the {@link #GradientColor} array. */
    public static final int GradientColor_android_startColor = 0;
    /** This symbol is the offset where the {@code android.R.attr.endColor} attribute's value can be found in the {@link #GradientColor} array. */
    public static final int GradientColor_android_endColor = 1;
    /** This symbol is the offset where the {@code android.R.attr.type} attribute's value can be found in the {@link #GradientColor} array. */
    public static final int GradientColor_android_type = 2;    /** This symbol is the offset where the {@code android.R.attr.centerX} attribute's value can be found in the {@link #GradientColor} array. */
    public static final int GradientColor_android_centerX = 3;
    /** This symbol is the offset where the {@code android.R.attr.centerY} attribute's value can be found in the {@link #GradientColor} array. */
    public static final int GradientColor_android_centerY = 4;
    /** This symbol is the offset where the {@code android.R.attr.gradientRadius} attribute's value can be found in the {@link #GradientColor} array. */
    public static final int GradientColor_android_gradientRadius = 5;
    /** This symbol is the offset where the {@code android.R.attr.tileMode} attribute's value can be found in the {@link #GradientColor} array. */
    public static final int GradientColor_android_tileMode = 6;
    /** This symbol is the offset where the {@code android.R.attr.centerColor} attribute's value can be found in the {@link #GradientColor} array. */
    public static final int GradientColor_android_centerColor = 7;
    /** This symbol is the offset where the {@code android.R.attr.startX} attribute's value can be found in the {@link #GradientColor} array. */
    public static final int GradientColor_android_startX = 8;
    /** This symbol is the offset where the {@code android.R.attr.startY} attribute's value can be found in the {@link #GradientColor} array. */
    public static final int GradientColor_android_startY = 9;
    /** This symbol is the offset where the {@code android.R.attr.endX} attribute's value can be found in the {@link #GradientColor} array. */
    public static final int GradientColor_android_endX = 10;
    /** This symbol is the offset where the {@code android.R.attr.endY} attribute's value can be found in the {@link #GradientColor} array. */
    public static final int GradientColor_android_endY = 11;    /** Used to access a {@link #GradientColor} item. */
    public static final int[] GradientColorItem = {
      0x010101a5, 0x01010514
    };

    /** This symbol is the offset where the {@code android.R.attr.color} attribute's value can be found in the {@link #GradientColorItem} array. */
    public static final int GradientColorItem_android_color = 0;
    /** This symbol is the offset where the {@code android.R.attr.offset} attribute's value can be found in the {@link #GradientColorItem} array. */
    public static final int GradientColorItem_android_offset = 1;
  }

}
