package com.sollator.sdk;

/**
 * Every field is a static final int with a literal initializer, so each one is a compile-time
 * constant. It can be used in switch case labels and annotation arguments. Other classes also copy
 * the value into their own bytecode, so changing a number here has no effect on callers compiled
 * earlier until they are rebuilt.
 */
public final class R2 {
    /**
     * The nested class name is lower case and is referenced as R2.styleable.Name. It holds 314
     * constants with values running from 5147 to 5460 without a gap. No value in this block is
     * used twice.
     */
    public static final class styleable {
        /**
         * Each value is written out as a literal, not computed from the line above. Adding,
         * removing or reordering a line therefore renumbers nothing. A new entry needs a number
         * not already taken, because two constants with the same value in one switch are a
         * compile-time duplicate case label error.
         */
        public static final int AlertDialog_singleChoiceItemLayout = 5147;
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 5148;
        public static final int AnimatedStateListDrawableCompat_android_dither = 5149;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 5150;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 5151;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 5152;
        public static final int AnimatedStateListDrawableCompat_android_visible = 5153;
        public static final int AnimatedStateListDrawableItem_android_drawable = 5154;
        public static final int AnimatedStateListDrawableItem_android_id = 5155;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 5156;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 5157;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 5158;
        public static final int AnimatedStateListDrawableTransition_android_toId = 5159;
        /**
         * A name is a group prefix followed by an attribute name. The prefix may itself contain an
         * underscore, as in AppBarLayout_Layout_layout_scrollFlags below, so splitting at the
         * first underscore gives the wrong group.
         */
        public static final int AppBarLayout_android_background = 5160;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 5161;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 5162;
        /**
         * The same attribute suffix appears under several prefixes with different values.
         * AppBarLayout_elevation is 5163, BottomAppBar_elevation is 5361 and
         * BottomNavigationView_elevation is 5372. Look constants up by full name, never by suffix
         * alone.
         */
        public static final int AppBarLayout_elevation = 5163;
        public static final int AppBarLayout_expanded = 5164;
        public static final int AppBarLayout_liftOnScroll = 5165;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 5166;
        public static final int AppBarLayout_statusBarForeground = 5167;
        /**
         * AppBarLayoutStates and AppBarLayout_Layout are separate prefixes from AppBarLayout, even
         * though all three start with the same text. Their entries keep their own consecutive run,
         * 5168 to 5173, after AppBarLayout's last entry at 5167.
         */
        public static final int AppBarLayoutStates_state_collapsed = 5168;
        public static final int AppBarLayoutStates_state_collapsible = 5169;
        public static final int AppBarLayoutStates_state_liftable = 5170;
        public static final int AppBarLayoutStates_state_lifted = 5171;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 5172;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 5173;
        /**
         * AppCompatImageView_android_src and AppCompatImageView_srcCompat are two distinct names
         * with distinct values, 5174 and 5175. The android_ segment is part of the name here, not
         * a separator to strip.
         */
        public static final int AppCompatImageView_android_src = 5174;
        public static final int AppCompatImageView_srcCompat = 5175;
        public static final int AppCompatImageView_tint = 5176;
        public static final int AppCompatImageView_tintMode = 5177;
        public static final int AppCompatSeekBar_android_thumb = 5178;
        public static final int AppCompatSeekBar_tickMark = 5179;
        public static final int AppCompatSeekBar_tickMarkTint = 5180;
        public static final int AppCompatSeekBar_tickMarkTintMode = 5181;
        public static final int AppCompatTextHelper_android_drawableBottom = 5182;
        public static final int AppCompatTextHelper_android_drawableEnd = 5183;
        public static final int AppCompatTextHelper_android_drawableLeft = 5184;
        public static final int AppCompatTextHelper_android_drawableRight = 5185;
        public static final int AppCompatTextHelper_android_drawableStart = 5186;
        public static final int AppCompatTextHelper_android_drawableTop = 5187;
        public static final int AppCompatTextHelper_android_textAppearance = 5188;
        /**
         * AppCompatTextHelper_android_textAppearance (5188) and
         * AppCompatTextView_android_textAppearance (5189) differ only in the prefix. Swapping one
         * for the other still compiles, because both are plain ints of the same type.
         */
        public static final int AppCompatTextView_android_textAppearance = 5189;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 5190;
        public static final int AppCompatTextView_autoSizeMinTextSize = 5191;
        public static final int AppCompatTextView_autoSizePresetSizes = 5192;
        public static final int AppCompatTextView_autoSizeStepGranularity = 5193;
        public static final int AppCompatTextView_autoSizeTextType = 5194;
        public static final int AppCompatTextView_drawableBottomCompat = 5195;
        public static final int AppCompatTextView_drawableEndCompat = 5196;
        public static final int AppCompatTextView_drawableLeftCompat = 5197;
        public static final int AppCompatTextView_drawableRightCompat = 5198;
        public static final int AppCompatTextView_drawableStartCompat = 5199;
        public static final int AppCompatTextView_drawableTint = 5200;
        public static final int AppCompatTextView_drawableTintMode = 5201;
        public static final int AppCompatTextView_drawableTopCompat = 5202;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 5203;
        public static final int AppCompatTextView_fontFamily = 5204;
        public static final int AppCompatTextView_fontVariationSettings = 5205;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 5206;
        public static final int AppCompatTextView_lineHeight = 5207;
        public static final int AppCompatTextView_textAllCaps = 5208;
        public static final int AppCompatTextView_textLocale = 5209;
        /**
         * The AppCompatTheme block is the longest run, holding 127 consecutive values from 5210 to
         * 5336. Code that switches over these values must list each constant it needs, since
         * nothing here groups them beyond the shared prefix.
         */
        public static final int AppCompatTheme_actionBarDivider = 5210;
        public static final int AppCompatTheme_actionBarItemBackground = 5211;
        public static final int AppCompatTheme_actionBarPopupTheme = 5212;
        public static final int AppCompatTheme_actionBarSize = 5213;
        public static final int AppCompatTheme_actionBarSplitStyle = 5214;
        public static final int AppCompatTheme_actionBarStyle = 5215;
        public static final int AppCompatTheme_actionBarTabBarStyle = 5216;
        public static final int AppCompatTheme_actionBarTabStyle = 5217;
        public static final int AppCompatTheme_actionBarTabTextStyle = 5218;
        public static final int AppCompatTheme_actionBarTheme = 5219;
        public static final int AppCompatTheme_actionBarWidgetTheme = 5220;
        public static final int AppCompatTheme_actionButtonStyle = 5221;
        public static final int AppCompatTheme_actionDropDownStyle = 5222;
        public static final int AppCompatTheme_actionMenuTextAppearance = 5223;
        public static final int AppCompatTheme_actionMenuTextColor = 5224;
        public static final int AppCompatTheme_actionModeBackground = 5225;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 5226;
        public static final int AppCompatTheme_actionModeCloseContentDescription = 5227;
        public static final int AppCompatTheme_actionModeCloseDrawable = 5228;
        public static final int AppCompatTheme_actionModeCopyDrawable = 5229;
        public static final int AppCompatTheme_actionModeCutDrawable = 5230;
        public static final int AppCompatTheme_actionModeFindDrawable = 5231;
        public static final int AppCompatTheme_actionModePasteDrawable = 5232;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 5233;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 5234;
        public static final int AppCompatTheme_actionModeShareDrawable = 5235;
        public static final int AppCompatTheme_actionModeSplitBackground = 5236;
        public static final int AppCompatTheme_actionModeStyle = 5237;
        public static final int AppCompatTheme_actionModeTheme = 5238;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 5239;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 5240;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 5241;
        public static final int AppCompatTheme_activityChooserViewStyle = 5242;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 5243;
        public static final int AppCompatTheme_alertDialogCenterButtons = 5244;
        public static final int AppCompatTheme_alertDialogStyle = 5245;
        public static final int AppCompatTheme_alertDialogTheme = 5246;
        public static final int AppCompatTheme_android_windowAnimationStyle = 5247;
        public static final int AppCompatTheme_android_windowIsFloating = 5248;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 5249;
        public static final int AppCompatTheme_borderlessButtonStyle = 5250;
        public static final int AppCompatTheme_buttonBarButtonStyle = 5251;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 5252;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 5253;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 5254;
        public static final int AppCompatTheme_buttonBarStyle = 5255;
        public static final int AppCompatTheme_buttonStyle = 5256;
        public static final int AppCompatTheme_buttonStyleSmall = 5257;
        public static final int AppCompatTheme_checkboxStyle = 5258;
        public static final int AppCompatTheme_checkedTextViewStyle = 5259;
        public static final int AppCompatTheme_colorAccent = 5260;
        public static final int AppCompatTheme_colorBackgroundFloating = 5261;
        public static final int AppCompatTheme_colorButtonNormal = 5262;
        public static final int AppCompatTheme_colorControlActivated = 5263;
        public static final int AppCompatTheme_colorControlHighlight = 5264;
        public static final int AppCompatTheme_colorControlNormal = 5265;
        public static final int AppCompatTheme_colorError = 5266;
        public static final int AppCompatTheme_colorPrimary = 5267;
        public static final int AppCompatTheme_colorPrimaryDark = 5268;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 5269;
        public static final int AppCompatTheme_controlBackground = 5270;
        public static final int AppCompatTheme_dialogCornerRadius = 5271;
        public static final int AppCompatTheme_dialogPreferredPadding = 5272;
        public static final int AppCompatTheme_dialogTheme = 5273;
        public static final int AppCompatTheme_dividerHorizontal = 5274;
        public static final int AppCompatTheme_dividerVertical = 5275;
        public static final int AppCompatTheme_dropDownListViewStyle = 5276;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 5277;
        public static final int AppCompatTheme_editTextBackground = 5278;
        public static final int AppCompatTheme_editTextColor = 5279;
        public static final int AppCompatTheme_editTextStyle = 5280;
        public static final int AppCompatTheme_homeAsUpIndicator = 5281;
        public static final int AppCompatTheme_imageButtonStyle = 5282;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 5283;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 5284;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 5285;
        public static final int AppCompatTheme_listDividerAlertDialog = 5286;
        public static final int AppCompatTheme_listMenuViewStyle = 5287;
        public static final int AppCompatTheme_listPopupWindowStyle = 5288;
        public static final int AppCompatTheme_listPreferredItemHeight = 5289;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 5290;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 5291;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 5292;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 5293;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 5294;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 5295;
        public static final int AppCompatTheme_panelBackground = 5296;
        public static final int AppCompatTheme_panelMenuListTheme = 5297;
        public static final int AppCompatTheme_panelMenuListWidth = 5298;
        public static final int AppCompatTheme_popupMenuStyle = 5299;
        public static final int AppCompatTheme_popupWindowStyle = 5300;
        public static final int AppCompatTheme_radioButtonStyle = 5301;
        public static final int AppCompatTheme_ratingBarStyle = 5302;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 5303;
        public static final int AppCompatTheme_ratingBarStyleSmall = 5304;
        public static final int AppCompatTheme_searchViewStyle = 5305;
        public static final int AppCompatTheme_seekBarStyle = 5306;
        public static final int AppCompatTheme_selectableItemBackground = 5307;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 5308;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 5309;
        public static final int AppCompatTheme_spinnerStyle = 5310;
        public static final int AppCompatTheme_switchStyle = 5311;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 5312;
        public static final int AppCompatTheme_textAppearanceListItem = 5313;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 5314;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 5315;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 5316;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 5317;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 5318;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 5319;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 5320;
        public static final int AppCompatTheme_textColorSearchUrl = 5321;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 5322;
        public static final int AppCompatTheme_toolbarStyle = 5323;
        public static final int AppCompatTheme_tooltipForegroundColor = 5324;
        public static final int AppCompatTheme_tooltipFrameBackground = 5325;
        public static final int AppCompatTheme_viewInflaterClass = 5326;
        public static final int AppCompatTheme_windowActionBar = 5327;
        public static final int AppCompatTheme_windowActionBarOverlay = 5328;
        public static final int AppCompatTheme_windowActionModeOverlay = 5329;
        public static final int AppCompatTheme_windowFixedHeightMajor = 5330;
        public static final int AppCompatTheme_windowFixedHeightMinor = 5331;
        public static final int AppCompatTheme_windowFixedWidthMajor = 5332;
        public static final int AppCompatTheme_windowFixedWidthMinor = 5333;
        public static final int AppCompatTheme_windowMinWidthMajor = 5334;
        public static final int AppCompatTheme_windowMinWidthMinor = 5335;
        public static final int AppCompatTheme_windowNoTitle = 5336;
        /**
         * Badge starts right after AppCompatTheme's last value, 5336, at 5337. Its seven entries
         * end at 5343.
         */
        public static final int Badge_backgroundColor = 5337;
        public static final int Badge_badgeGravity = 5338;
        public static final int Badge_badgeTextColor = 5339;
        public static final int Badge_horizontalOffset = 5340;
        public static final int Badge_maxCharacterCount = 5341;
        public static final int Badge_number = 5342;
        public static final int Badge_verticalOffset = 5343;
        public static final int BallPulseFooter_srlAnimatingColor = 5344;
        public static final int BallPulseFooter_srlClassicsSpinnerStyle = 5345;
        public static final int BallPulseFooter_srlIndicatorColor = 5346;
        public static final int BallPulseFooter_srlNormalColor = 5347;
        public static final int BaseProgressIndicator_android_indeterminate = 5348;
        public static final int BaseProgressIndicator_hideAnimationBehavior = 5349;
        public static final int BaseProgressIndicator_indicatorColor = 5350;
        public static final int BaseProgressIndicator_minHideDelay = 5351;
        public static final int BaseProgressIndicator_showAnimationBehavior = 5352;
        public static final int BaseProgressIndicator_showDelay = 5353;
        public static final int BaseProgressIndicator_trackColor = 5354;
        public static final int BaseProgressIndicator_trackCornerRadius = 5355;
        public static final int BaseProgressIndicator_trackThickness = 5356;
        public static final int BezierRadarHeader_srlAccentColor = 5357;
        public static final int BezierRadarHeader_srlEnableHorizontalDrag = 5358;
        public static final int BezierRadarHeader_srlPrimaryColor = 5359;
        public static final int BottomAppBar_backgroundTint = 5360;
        public static final int BottomAppBar_elevation = 5361;
        public static final int BottomAppBar_fabAlignmentMode = 5362;
        public static final int BottomAppBar_fabAnimationMode = 5363;
        public static final int BottomAppBar_fabCradleMargin = 5364;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 5365;
        public static final int BottomAppBar_fabCradleVerticalOffset = 5366;
        public static final int BottomAppBar_hideOnScroll = 5367;
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 5368;
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 5369;
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 5370;
        public static final int BottomNavigationView_backgroundTint = 5371;
        public static final int BottomNavigationView_elevation = 5372;
        public static final int BottomNavigationView_itemBackground = 5373;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 5374;
        public static final int BottomNavigationView_itemIconSize = 5375;
        public static final int BottomNavigationView_itemIconTint = 5376;
        public static final int BottomNavigationView_itemRippleColor = 5377;
        public static final int BottomNavigationView_itemTextAppearanceActive = 5378;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 5379;
        public static final int BottomNavigationView_itemTextColor = 5380;
        public static final int BottomNavigationView_labelVisibilityMode = 5381;
        public static final int BottomNavigationView_menu = 5382;
        /**
         * BottomSheetBehavior_Layout is a two-part prefix, like AppBarLayout_Layout. Its entries
         * run from 5383 to 5395 and mix android_-segment names with plain ones.
         */
        public static final int BottomSheetBehavior_Layout_android_elevation = 5383;
        public static final int BottomSheetBehavior_Layout_backgroundTint = 5384;
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 5385;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 5386;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 5387;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 5388;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 5389;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 5390;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 5391;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 5392;
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 5393;
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 5394;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 5395;
        public static final int ButtonBarLayout_allowStacking = 5396;
        public static final int CardView_android_minHeight = 5397;
        public static final int CardView_android_minWidth = 5398;
        public static final int CardView_cardBackgroundColor = 5399;
        public static final int CardView_cardCornerRadius = 5400;
        public static final int CardView_cardElevation = 5401;
        public static final int CardView_cardMaxElevation = 5402;
        public static final int CardView_cardPreventCornerOverlap = 5403;
        public static final int CardView_cardUseCompatPadding = 5404;
        public static final int CardView_contentPadding = 5405;
        public static final int CardView_contentPaddingBottom = 5406;
        public static final int CardView_contentPaddingLeft = 5407;
        public static final int CardView_contentPaddingRight = 5408;
        public static final int CardView_contentPaddingTop = 5409;
        /**
         * The Chip prefix covers 42 entries, 5410 to 5451. ChipGroup follows as its own prefix at
         * 5452, so a prefix test for Chip_ with the underscore does not pick up ChipGroup entries.
         */
        public static final int Chip_android_checkable = 5410;
        public static final int Chip_android_ellipsize = 5411;
        public static final int Chip_android_maxWidth = 5412;
        public static final int Chip_android_text = 5413;
        public static final int Chip_android_textAppearance = 5414;
        public static final int Chip_android_textColor = 5415;
        public static final int Chip_android_textSize = 5416;
        public static final int Chip_checkedIcon = 5417;
        public static final int Chip_checkedIconEnabled = 5418;
        public static final int Chip_checkedIconTint = 5419;
        public static final int Chip_checkedIconVisible = 5420;
        public static final int Chip_chipBackgroundColor = 5421;
        public static final int Chip_chipCornerRadius = 5422;
        public static final int Chip_chipEndPadding = 5423;
        public static final int Chip_chipIcon = 5424;
        public static final int Chip_chipIconEnabled = 5425;
        public static final int Chip_chipIconSize = 5426;
        public static final int Chip_chipIconTint = 5427;
        public static final int Chip_chipIconVisible = 5428;
        public static final int Chip_chipMinHeight = 5429;
        public static final int Chip_chipMinTouchTargetSize = 5430;
        public static final int Chip_chipStartPadding = 5431;
        public static final int Chip_chipStrokeColor = 5432;
        public static final int Chip_chipStrokeWidth = 5433;
        public static final int Chip_chipSurfaceColor = 5434;
        public static final int Chip_closeIcon = 5435;
        public static final int Chip_closeIconEnabled = 5436;
        public static final int Chip_closeIconEndPadding = 5437;
        public static final int Chip_closeIconSize = 5438;
        public static final int Chip_closeIconStartPadding = 5439;
        public static final int Chip_closeIconTint = 5440;
        public static final int Chip_closeIconVisible = 5441;
        public static final int Chip_ensureMinTouchTargetSize = 5442;
        public static final int Chip_hideMotionSpec = 5443;
        public static final int Chip_iconEndPadding = 5444;
        public static final int Chip_iconStartPadding = 5445;
        public static final int Chip_rippleColor = 5446;
        public static final int Chip_shapeAppearance = 5447;
        public static final int Chip_shapeAppearanceOverlay = 5448;
        public static final int Chip_showMotionSpec = 5449;
        public static final int Chip_textEndPadding = 5450;
        public static final int Chip_textStartPadding = 5451;
        public static final int ChipGroup_checkedChip = 5452;
        public static final int ChipGroup_chipSpacing = 5453;
        public static final int ChipGroup_chipSpacingHorizontal = 5454;
        public static final int ChipGroup_chipSpacingVertical = 5455;
        public static final int ChipGroup_selectionRequired = 5456;
        public static final int ChipGroup_singleLine = 5457;
        public static final int ChipGroup_singleSelection = 5458;
        /**
         * CircleImageView_border_color and CircleImageView_border_width, at 5459 and 5460, are the
         * last and highest values in the block. The attribute part of these names contains an
         * underscore of its own.
         */
        public static final int CircleImageView_border_color = 5459;
        public static final int CircleImageView_border_width = 5460;
    }
}
