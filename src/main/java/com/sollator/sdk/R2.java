/*
 * Holds two sets of named int constants, each in its own nested class, and has no methods, no
 * mutable state and no required call order. Any behaviour comes from code that reads these
 * numbers. Every field is static final with a literal initializer, so each is a compile-time
 * constant: Java copies the number into each class that uses it, and a changed value only reaches
 * those classes once they are recompiled. The styleable values (5147 up to 6087) and the id values
 * (2000 up to 3501) do not overlap, so any single number belongs to at most one of the two
 * classes.
 */
package com.sollator.sdk;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance carries nothing because every field is static. Read the
 * constants through the nested class names, as R2.styleable.X or R2.id.Y.
 */
public final class R2 {
    /**
     * The nested class name is lower case and is referenced as R2.styleable.Name. It holds 651
     * constants with values from 5147 to 6087. No value in this block is used twice.
     */
    public static final class styleable {
        /**
         * At 5147 this is the smallest value in the styleable class. For most of this class each
         * line is one more than the line above, so AlertDialog_singleChoiceItemLayout is 5147 and
         * the next line is 5148. Later groups break that pattern, so check the literal on a line
         * rather than working it out from its position.
         */
        public static final int AlertDialog_singleChoiceItemLayout = 5147;
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 5148;
        public static final int AnimatedStateListDrawableCompat_android_dither = 5149;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 5150;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 5151;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 5152;
        public static final int AnimatedStateListDrawableCompat_android_visible = 5153;
        /**
         * The count carries straight on from one name prefix to the next. The Compat prefix ends
         * at 5153, so this Item prefix starts at 5154 and the Transition prefix starts at 5156. A
         * new constant put between two prefixes would have to shift every value after it, or take
         * a number outside this run.
         */
        public static final int AnimatedStateListDrawableItem_android_drawable = 5154;
        public static final int AnimatedStateListDrawableItem_android_id = 5155;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 5156;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 5157;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 5158;
        public static final int AnimatedStateListDrawableTransition_android_toId = 5159;
        /**
         * AppBarLayout_elevation below is 5163. Other prefixes that end in elevation have their
         * own numbers: BottomAppBar_elevation is 5361, BottomNavigationView_elevation 5372,
         * ExtendedFloatingActionButton_elevation 5884 and FloatingActionButton_elevation 5895. A
         * constant belongs to one prefix-and-attribute pair, and one prefix's constant does not
         * stand for the same attribute under another prefix.
         */
        public static final int AppBarLayout_android_background = 5160;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 5161;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 5162;
        public static final int AppBarLayout_elevation = 5163;
        public static final int AppBarLayout_expanded = 5164;
        public static final int AppBarLayout_liftOnScroll = 5165;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 5166;
        public static final int AppBarLayout_statusBarForeground = 5167;
        /**
         * Three prefixes that begin with AppBarLayout follow one another here. AppBarLayout runs
         * 5160 to 5167, AppBarLayoutStates 5168 to 5171 and AppBarLayout_Layout 5172 to 5173. In
         * this stretch the line order matches the numeric order, which is not true further down.
         */
        public static final int AppBarLayoutStates_state_collapsed = 5168;
        public static final int AppBarLayoutStates_state_collapsible = 5169;
        public static final int AppBarLayoutStates_state_liftable = 5170;
        public static final int AppBarLayoutStates_state_lifted = 5171;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 5172;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 5173;
        /**
         * tint (5176) and tintMode (5177) are separate constants one apart. Passing one where the
         * other is meant still compiles, because both are plain ints.
         */
        public static final int AppCompatImageView_android_src = 5174;
        public static final int AppCompatImageView_srcCompat = 5175;
        public static final int AppCompatImageView_tint = 5176;
        public static final int AppCompatImageView_tintMode = 5177;
        public static final int AppCompatSeekBar_android_thumb = 5178;
        public static final int AppCompatSeekBar_tickMark = 5179;
        public static final int AppCompatSeekBar_tickMarkTint = 5180;
        public static final int AppCompatSeekBar_tickMarkTintMode = 5181;
        /**
         * This group's android_textAppearance is 5188, while
         * AppCompatTextView_android_textAppearance on the line after the group is 5189. The same
         * attribute suffix under two prefixes gives two numbers next to each other, so a slip of
         * one line selects the other prefix's entry.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 5182;
        public static final int AppCompatTextHelper_android_drawableEnd = 5183;
        public static final int AppCompatTextHelper_android_drawableLeft = 5184;
        public static final int AppCompatTextHelper_android_drawableRight = 5185;
        public static final int AppCompatTextHelper_android_drawableStart = 5186;
        public static final int AppCompatTextHelper_android_drawableTop = 5187;
        public static final int AppCompatTextHelper_android_textAppearance = 5188;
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
         * The AppCompatTheme prefix is the largest group here. It spans 5210 to 5336, which is 127
         * values on 127 lines with no gaps, ordered by the part of the name after the prefix.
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
        /**
         * The android_ entries in this group are sorted among the other names by spelling:
         * alertDialogTheme (5246) comes before android_windowAnimationStyle (5247), and
         * autoCompleteTextViewStyle (5249) comes after android_windowIsFloating (5248). They are
         * not collected at the start of the group.
         */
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
        /**
         * AppCompatTheme_windowNoTitle at 5336 closes the AppCompatTheme run, and the next prefix
         * goes on at 5337.
         */
        public static final int AppCompatTheme_windowNoTitle = 5336;
        /**
         * The Badge prefix takes 5337 to 5343. Its horizontalOffset (5340) and verticalOffset
         * (5343) are separate constants.
         */
        public static final int Badge_backgroundColor = 5337;
        public static final int Badge_badgeGravity = 5338;
        public static final int Badge_badgeTextColor = 5339;
        public static final int Badge_horizontalOffset = 5340;
        public static final int Badge_maxCharacterCount = 5341;
        public static final int Badge_number = 5342;
        public static final int Badge_verticalOffset = 5343;
        /**
         * The srl-prefixed attribute names appear under more than one group, here and under
         * BezierRadarHeader (5357 to 5359). Each group has its own value, for example
         * BallPulseFooter_srlAnimatingColor at 5344 and BezierRadarHeader_srlAccentColor at 5357.
         */
        public static final int BallPulseFooter_srlAnimatingColor = 5344;
        public static final int BallPulseFooter_srlClassicsSpinnerStyle = 5345;
        public static final int BallPulseFooter_srlIndicatorColor = 5346;
        public static final int BallPulseFooter_srlNormalColor = 5347;
        /**
         * BaseProgressIndicator takes 5348 to 5356. The names are sorted so that
         * android_indeterminate comes first and trackThickness last.
         */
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
        /**
         * BottomAppBar runs 5360 to 5370. Its three paddingXSystemWindowInsets entries (5368 to
         * 5370) reappear under the Insets prefix at 5972 to 5974 with different numbers.
         */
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
        /**
         * BottomNavigationView takes 5371 to 5382, with menu at 5382 as its last entry.
         */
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
         * The BottomSheetBehavior_Layout prefix covers 13 constants from 5383 to 5395. Its
         * android_elevation (5383) is distinct from the plain elevation entries of other prefixes.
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
        /**
         * ButtonBarLayout has only one constant, allowStacking at 5396, so the prefix after it
         * starts at 5397.
         */
        public static final int ButtonBarLayout_allowStacking = 5396;
        /**
         * CardView runs 5397 to 5409. contentPadding (5405) and the four side-specific
         * contentPadding entries (5406 to 5409) are five separate constants.
         */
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
         * Chip is one contiguous run of 42 constants from 5410 to 5451. It mixes android_ entries
         * with others, and they are sorted the same way as in the other groups.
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
        /**
         * ChipGroup carries on directly after Chip, starting at 5452 after Chip_textStartPadding
         * at 5451, and ends at singleSelection, 5458.
         */
        public static final int ChipGroup_checkedChip = 5452;
        public static final int ChipGroup_chipSpacing = 5453;
        public static final int ChipGroup_chipSpacingHorizontal = 5454;
        public static final int ChipGroup_chipSpacingVertical = 5455;
        public static final int ChipGroup_selectionRequired = 5456;
        public static final int ChipGroup_singleLine = 5457;
        public static final int ChipGroup_singleSelection = 5458;
        /**
         * CircleImageView_border_width at 5460 is the last value before a jump. The next line is
         * 5548, and no constant in this class uses 5461 to 5547, a span of 87 numbers.
         */
        public static final int CircleImageView_border_color = 5459;
        public static final int CircleImageView_border_width = 5460;
        /**
         * The Constraint prefix starts at 5548, not at 5461, so from here the value stops
         * following on from the line above. Layout_barrierAllowsGoneWidgets later in this class
         * has the same attribute suffix with the value 6064.
         */
        public static final int Constraint_barrierAllowsGoneWidgets = 5548;
        public static final int Constraint_barrierDirection = 5549;
        public static final int Constraint_barrierMargin = 5550;
        public static final int Constraint_chainUseRtl = 5551;
        public static final int Constraint_constraint_referenced_ids = 5552;
        public static final int Constraint_drawPath = 5553;
        public static final int Constraint_flow_firstHorizontalBias = 5554;
        public static final int Constraint_flow_firstHorizontalStyle = 5555;
        public static final int Constraint_flow_firstVerticalBias = 5556;
        public static final int Constraint_flow_firstVerticalStyle = 5557;
        public static final int Constraint_flow_horizontalAlign = 5558;
        public static final int Constraint_flow_horizontalBias = 5559;
        public static final int Constraint_flow_horizontalGap = 5560;
        public static final int Constraint_flow_horizontalStyle = 5561;
        public static final int Constraint_flow_lastHorizontalBias = 5562;
        public static final int Constraint_flow_lastHorizontalStyle = 5563;
        public static final int Constraint_flow_lastVerticalBias = 5564;
        public static final int Constraint_flow_lastVerticalStyle = 5565;
        public static final int Constraint_flow_maxElementsWrap = 5566;
        public static final int Constraint_flow_verticalAlign = 5567;
        public static final int Constraint_flow_verticalBias = 5568;
        public static final int Constraint_flow_verticalGap = 5569;
        public static final int Constraint_flow_verticalStyle = 5570;
        public static final int Constraint_flow_wrapMode = 5571;
        /**
         * The Constraint_layout_ entries carry on the Constraint run without a break, from
         * layout_constrainedHeight at 5572 to layout_goneMarginTop at 5621. They are numbered
         * apart from the Layout_layout_ entries near the end of this class with the same suffixes.
         */
        public static final int Constraint_layout_constrainedHeight = 5572;
        public static final int Constraint_layout_constrainedWidth = 5573;
        public static final int Constraint_layout_constraintBaseline_creator = 5574;
        public static final int Constraint_layout_constraintBaseline_toBaselineOf = 5575;
        public static final int Constraint_layout_constraintBottom_creator = 5576;
        public static final int Constraint_layout_constraintBottom_toBottomOf = 5577;
        public static final int Constraint_layout_constraintBottom_toTopOf = 5578;
        public static final int Constraint_layout_constraintCircle = 5579;
        public static final int Constraint_layout_constraintCircleAngle = 5580;
        public static final int Constraint_layout_constraintCircleRadius = 5581;
        public static final int Constraint_layout_constraintDimensionRatio = 5582;
        public static final int Constraint_layout_constraintEnd_toEndOf = 5583;
        public static final int Constraint_layout_constraintEnd_toStartOf = 5584;
        public static final int Constraint_layout_constraintGuide_begin = 5585;
        public static final int Constraint_layout_constraintGuide_end = 5586;
        public static final int Constraint_layout_constraintGuide_percent = 5587;
        public static final int Constraint_layout_constraintHeight_default = 5588;
        public static final int Constraint_layout_constraintHeight_max = 5589;
        public static final int Constraint_layout_constraintHeight_min = 5590;
        public static final int Constraint_layout_constraintHeight_percent = 5591;
        public static final int Constraint_layout_constraintHorizontal_bias = 5592;
        public static final int Constraint_layout_constraintHorizontal_chainStyle = 5593;
        public static final int Constraint_layout_constraintHorizontal_weight = 5594;
        public static final int Constraint_layout_constraintLeft_creator = 5595;
        public static final int Constraint_layout_constraintLeft_toLeftOf = 5596;
        public static final int Constraint_layout_constraintLeft_toRightOf = 5597;
        public static final int Constraint_layout_constraintRight_creator = 5598;
        public static final int Constraint_layout_constraintRight_toLeftOf = 5599;
        public static final int Constraint_layout_constraintRight_toRightOf = 5600;
        public static final int Constraint_layout_constraintStart_toEndOf = 5601;
        public static final int Constraint_layout_constraintStart_toStartOf = 5602;
        public static final int Constraint_layout_constraintTag = 5603;
        public static final int Constraint_layout_constraintTop_creator = 5604;
        public static final int Constraint_layout_constraintTop_toBottomOf = 5605;
        public static final int Constraint_layout_constraintTop_toTopOf = 5606;
        public static final int Constraint_layout_constraintVertical_bias = 5607;
        public static final int Constraint_layout_constraintVertical_chainStyle = 5608;
        public static final int Constraint_layout_constraintVertical_weight = 5609;
        public static final int Constraint_layout_constraintWidth_default = 5610;
        public static final int Constraint_layout_constraintWidth_max = 5611;
        public static final int Constraint_layout_constraintWidth_min = 5612;
        public static final int Constraint_layout_constraintWidth_percent = 5613;
        public static final int Constraint_layout_editor_absoluteX = 5614;
        public static final int Constraint_layout_editor_absoluteY = 5615;
        public static final int Constraint_layout_goneMarginBottom = 5616;
        public static final int Constraint_layout_goneMarginEnd = 5617;
        public static final int Constraint_layout_goneMarginLeft = 5618;
        public static final int Constraint_layout_goneMarginRight = 5619;
        public static final int Constraint_layout_goneMarginStart = 5620;
        public static final int Constraint_layout_goneMarginTop = 5621;
        /**
         * motionProgress appears under several prefixes with different numbers: 5622 here,
         * KeyAttribute_motionProgress 5989, KeyCycle_motionProgress 6005 and
         * KeyTimeCycle_motionProgress 6037.
         */
        public static final int Constraint_motionProgress = 5622;
        public static final int Constraint_motionStagger = 5623;
        public static final int Constraint_pathMotionArc = 5624;
        public static final int Constraint_pivotAnchor = 5625;
        public static final int Constraint_transitionEasing = 5626;
        public static final int Constraint_transitionPathRotate = 5627;
        /**
         * Constraint_visibilityMode at 5628 is the last Constraint value. The next line jumps to
         * 5834, so no constant here uses 5629 to 5831.
         */
        public static final int Constraint_visibilityMode = 5628;
        /**
         * These seven CoordinatorLayout_Layout lines hold 5834 to 5840, but the two
         * CoordinatorLayout_ lines after them hold the lower values 5832 and 5833. Line order and
         * numeric order differ here, so reordering the lines does not change any value, and the
         * smallest CoordinatorLayout value is found below, not on this line.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 5834;
        public static final int CoordinatorLayout_Layout_layout_anchor = 5835;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 5836;
        public static final int CoordinatorLayout_Layout_layout_behavior = 5837;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 5838;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5839;
        public static final int CoordinatorLayout_Layout_layout_keyline = 5840;
        /**
         * keylines (5832) and statusBarBackground (5833) are the lowest CoordinatorLayout values
         * even though they come after the _Layout_ lines. The run goes on at 5841 with
         * CropImageView, directly after the _Layout_ maximum of 5840.
         */
        public static final int CoordinatorLayout_keylines = 5832;
        public static final int CoordinatorLayout_statusBarBackground = 5833;
        /**
         * CropImageView takes 5841 to 5846. cropFocusHeight (5843) and cropFocusWidth (5844) are
         * adjacent, and only the spelled name shows which is which.
         */
        public static final int CropImageView_cropBorderColor = 5841;
        public static final int CropImageView_cropBorderWidth = 5842;
        public static final int CropImageView_cropFocusHeight = 5843;
        public static final int CropImageView_cropFocusWidth = 5844;
        public static final int CropImageView_cropMaskColor = 5845;
        public static final int CropImageView_cropStyle = 5846;
        /**
         * CustomAttribute takes 5847 to 5855, one constant per custom value kind listed in the
         * names, such as customBoolean at 5848 and customStringValue at 5855.
         */
        public static final int CustomAttribute_attributeName = 5847;
        public static final int CustomAttribute_customBoolean = 5848;
        public static final int CustomAttribute_customColorDrawableValue = 5849;
        public static final int CustomAttribute_customColorValue = 5850;
        public static final int CustomAttribute_customDimension = 5851;
        public static final int CustomAttribute_customFloatValue = 5852;
        public static final int CustomAttribute_customIntegerValue = 5853;
        public static final int CustomAttribute_customPixelDimension = 5854;
        public static final int CustomAttribute_customStringValue = 5855;
        /**
         * DesignTheme holds three constants from 5856 to 5858. DesignTheme_textColorError (5858)
         * is separate from AppCompatTheme_colorError (5266).
         */
        public static final int DesignTheme_bottomSheetDialogTheme = 5856;
        public static final int DesignTheme_bottomSheetStyle = 5857;
        public static final int DesignTheme_textColorError = 5858;
        /**
         * DiffuseView takes 5859 to 5865. diffuse_maxWidth (5863) and diffuse_width (5865) are two
         * separate constants with the diffuse_speed entry between them.
         */
        public static final int DiffuseView_diffuse_color = 5859;
        public static final int DiffuseView_diffuse_coreColor = 5860;
        public static final int DiffuseView_diffuse_coreImage = 5861;
        public static final int DiffuseView_diffuse_coreRadius = 5862;
        public static final int DiffuseView_diffuse_maxWidth = 5863;
        public static final int DiffuseView_diffuse_speed = 5864;
        public static final int DiffuseView_diffuse_width = 5865;
        /**
         * DrawableTextView_drawableBottom (5866) is distinct from
         * AppCompatTextHelper_android_drawableBottom (5182). This group also has drawableHeight
         * and drawableWidth entries that the other drawable groups lack.
         */
        public static final int DrawableTextView_drawableBottom = 5866;
        public static final int DrawableTextView_drawableHeight = 5867;
        public static final int DrawableTextView_drawableLeft = 5868;
        public static final int DrawableTextView_drawableRight = 5869;
        public static final int DrawableTextView_drawableTop = 5870;
        public static final int DrawableTextView_drawableWidth = 5871;
        /**
         * DrawerArrowToggle takes 5872 to 5879, with color at 5875 and thickness at 5879.
         */
        public static final int DrawerArrowToggle_arrowHeadLength = 5872;
        public static final int DrawerArrowToggle_arrowShaftLength = 5873;
        public static final int DrawerArrowToggle_barLength = 5874;
        public static final int DrawerArrowToggle_color = 5875;
        public static final int DrawerArrowToggle_drawableSize = 5876;
        public static final int DrawerArrowToggle_gapBetweenBars = 5877;
        public static final int DrawerArrowToggle_spinBars = 5878;
        public static final int DrawerArrowToggle_thickness = 5879;
        public static final int DropboxHeader_dhDrawable1 = 5880;
        public static final int DropboxHeader_dhDrawable2 = 5881;
        public static final int DropboxHeader_dhDrawable3 = 5882;
        /**
         * The two _Behavior_Layout_ lines hold 5889 and 5890, yet they come before the six plain
         * ExtendedFloatingActionButton_ lines holding 5883 to 5888. The lowest value for this
         * prefix is collapsedSize at 5883, and the numbers after 5890 carry on with
         * FloatingActionButton at 5891.
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 5889;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 5890;
        public static final int ExtendedFloatingActionButton_collapsedSize = 5883;
        public static final int ExtendedFloatingActionButton_elevation = 5884;
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 5885;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 5886;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 5887;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 5888;
        /**
         * FloatingActionButton runs 5891 to 5907, and its _Behavior_Layout_ entry follows at 5908.
         * Unlike the extended button above, here the Behavior value comes after the others in both
         * line order and number.
         */
        public static final int FloatingActionButton_android_enabled = 5891;
        public static final int FloatingActionButton_backgroundTint = 5892;
        public static final int FloatingActionButton_backgroundTintMode = 5893;
        public static final int FloatingActionButton_borderWidth = 5894;
        public static final int FloatingActionButton_elevation = 5895;
        public static final int FloatingActionButton_ensureMinTouchTargetSize = 5896;
        public static final int FloatingActionButton_fabCustomSize = 5897;
        public static final int FloatingActionButton_fabSize = 5898;
        public static final int FloatingActionButton_hideMotionSpec = 5899;
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 5900;
        public static final int FloatingActionButton_maxImageSize = 5901;
        public static final int FloatingActionButton_pressedTranslationZ = 5902;
        public static final int FloatingActionButton_rippleColor = 5903;
        public static final int FloatingActionButton_shapeAppearance = 5904;
        public static final int FloatingActionButton_shapeAppearanceOverlay = 5905;
        public static final int FloatingActionButton_showMotionSpec = 5906;
        public static final int FloatingActionButton_useCompatPadding = 5907;
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 5908;
        /**
         * FlowLayout has two constants, itemSpacing at 5909 and lineSpacing at 5910, and the count
         * then moves to the FontFamily prefixes.
         */
        public static final int FlowLayout_itemSpacing = 5909;
        public static final int FlowLayout_lineSpacing = 5910;
        /**
         * The ten FontFamilyFont lines hold 5918 to 5927 but come before the FontFamily lines
         * holding 5911 to 5917. Each font attribute appears twice, with and without the android_
         * prefix, as two constants: android_fontWeight is 5921 and fontWeight is 5926.
         */
        public static final int FontFamilyFont_android_font = 5918;
        public static final int FontFamilyFont_android_fontStyle = 5919;
        public static final int FontFamilyFont_android_fontVariationSettings = 5920;
        public static final int FontFamilyFont_android_fontWeight = 5921;
        public static final int FontFamilyFont_android_ttcIndex = 5922;
        public static final int FontFamilyFont_font = 5923;
        public static final int FontFamilyFont_fontStyle = 5924;
        public static final int FontFamilyFont_fontVariationSettings = 5925;
        public static final int FontFamilyFont_fontWeight = 5926;
        public static final int FontFamilyFont_ttcIndex = 5927;
        /**
         * FontFamily holds the lower numbers 5911 to 5917 despite coming after FontFamilyFont. The
         * next value after the FontFamilyFont maximum of 5927 is ForegroundLinearLayout at 5928.
         */
        public static final int FontFamily_fontProviderAuthority = 5911;
        public static final int FontFamily_fontProviderCerts = 5912;
        public static final int FontFamily_fontProviderFetchStrategy = 5913;
        public static final int FontFamily_fontProviderFetchTimeout = 5914;
        public static final int FontFamily_fontProviderPackage = 5915;
        public static final int FontFamily_fontProviderQuery = 5916;
        public static final int FontFamily_fontProviderSystemFontFamily = 5917;
        /**
         * ForegroundLinearLayout takes 5928 to 5930. android_foreground (5928) and
         * foregroundInsidePadding (5930) are separate.
         */
        public static final int ForegroundLinearLayout_android_foreground = 5928;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 5929;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 5930;
        /**
         * The same out-of-order layout as above: FragmentContainerView holds 5934 and 5935 but
         * comes before Fragment, which holds 5931 to 5933. android_name is 5934 here and 5932
         * under Fragment, so the two prefixes cannot be swapped for each other.
         */
        public static final int FragmentContainerView_android_name = 5934;
        public static final int FragmentContainerView_android_tag = 5935;
        public static final int Fragment_android_id = 5931;
        public static final int Fragment_android_name = 5932;
        public static final int Fragment_android_tag = 5933;
        /**
         * FunGameHeader resumes at 5936, directly after FragmentContainerView_android_tag at 5935,
         * so the run continues by number from the higher of the two Fragment prefixes.
         */
        public static final int FunGameHeader_fgvBottomTextSize = 5936;
        public static final int FunGameHeader_fgvMaskBottomText = 5937;
        public static final int FunGameHeader_fgvMaskTopText = 5938;
        public static final int FunGameHeader_fgvTopTextSize = 5939;
        /**
         * FunGameHitBlockHeader takes only 5940 and 5941, and FunGameView follows from 5942 to
         * 5948.
         */
        public static final int FunGameHitBlockHeader_fgvBallSpeed = 5940;
        public static final int FunGameHitBlockHeader_fgvBlockHorizontalNum = 5941;
        public static final int FunGameView_fgvBackColor = 5942;
        public static final int FunGameView_fgvLeftColor = 5943;
        public static final int FunGameView_fgvMiddleColor = 5944;
        public static final int FunGameView_fgvRightColor = 5945;
        public static final int FunGameView_fgvTextGameOver = 5946;
        public static final int FunGameView_fgvTextLoading = 5947;
        public static final int FunGameView_fgvTextLoadingFinished = 5948;
        /**
         * GradientColorItem holds 5961 and 5962 but comes before GradientColor, which holds 5949
         * to 5960. android_color here (5961) differs from GradientColor_android_startColor (5956)
         * and endColor (5952).
         */
        public static final int GradientColorItem_android_color = 5961;
        public static final int GradientColorItem_android_offset = 5962;
        public static final int GradientColor_android_centerColor = 5949;
        public static final int GradientColor_android_centerX = 5950;
        public static final int GradientColor_android_centerY = 5951;
        public static final int GradientColor_android_endColor = 5952;
        public static final int GradientColor_android_endX = 5953;
        public static final int GradientColor_android_endY = 5954;
        public static final int GradientColor_android_gradientRadius = 5955;
        public static final int GradientColor_android_startColor = 5956;
        public static final int GradientColor_android_startX = 5957;
        public static final int GradientColor_android_startY = 5958;
        public static final int GradientColor_android_tileMode = 5959;
        public static final int GradientColor_android_type = 5960;
        /**
         * ImageFilterView starts at 5963, the value after GradientColorItem's 5962, and runs to
         * warmth at 5971.
         */
        public static final int ImageFilterView_altSrc = 5963;
        public static final int ImageFilterView_brightness = 5964;
        public static final int ImageFilterView_contrast = 5965;
        public static final int ImageFilterView_crossfade = 5966;
        public static final int ImageFilterView_overlay = 5967;
        public static final int ImageFilterView_round = 5968;
        public static final int ImageFilterView_roundPercent = 5969;
        public static final int ImageFilterView_saturation = 5970;
        public static final int ImageFilterView_warmth = 5971;
        /**
         * Insets takes 5972 to 5974. These three padding entries share their suffixes with
         * BottomAppBar's 5368 to 5370, but the numbers are different.
         */
        public static final int Insets_paddingBottomSystemWindowInsets = 5972;
        public static final int Insets_paddingLeftSystemWindowInsets = 5973;
        public static final int Insets_paddingRightSystemWindowInsets = 5974;
        /**
         * KeyAttribute runs 5975 to 5992. Its android_ transform entries sit at fixed offsets only
         * within this group: android_translationX is 5975 + 9 = 5984.
         */
        public static final int KeyAttribute_android_alpha = 5975;
        public static final int KeyAttribute_android_elevation = 5976;
        public static final int KeyAttribute_android_rotation = 5977;
        public static final int KeyAttribute_android_rotationX = 5978;
        public static final int KeyAttribute_android_rotationY = 5979;
        public static final int KeyAttribute_android_scaleX = 5980;
        public static final int KeyAttribute_android_scaleY = 5981;
        public static final int KeyAttribute_android_transformPivotX = 5982;
        public static final int KeyAttribute_android_transformPivotY = 5983;
        public static final int KeyAttribute_android_translationX = 5984;
        public static final int KeyAttribute_android_translationY = 5985;
        public static final int KeyAttribute_android_translationZ = 5986;
        public static final int KeyAttribute_curveFit = 5987;
        public static final int KeyAttribute_framePosition = 5988;
        public static final int KeyAttribute_motionProgress = 5989;
        public static final int KeyAttribute_motionTarget = 5990;
        public static final int KeyAttribute_transitionEasing = 5991;
        public static final int KeyAttribute_transitionPathRotate = 5992;
        /**
         * KeyCycle has no transformPivot entries, so the same attribute sits at a different
         * offset: android_translationX is 5993 + 7 = 6000 here, compared with 5984 in
         * KeyAttribute. A value for one group cannot be worked out from another group's offset.
         */
        public static final int KeyCycle_android_alpha = 5993;
        public static final int KeyCycle_android_elevation = 5994;
        public static final int KeyCycle_android_rotation = 5995;
        public static final int KeyCycle_android_rotationX = 5996;
        public static final int KeyCycle_android_rotationY = 5997;
        public static final int KeyCycle_android_scaleX = 5998;
        public static final int KeyCycle_android_scaleY = 5999;
        public static final int KeyCycle_android_translationX = 6000;
        public static final int KeyCycle_android_translationY = 6001;
        public static final int KeyCycle_android_translationZ = 6002;
        public static final int KeyCycle_curveFit = 6003;
        public static final int KeyCycle_framePosition = 6004;
        public static final int KeyCycle_motionProgress = 6005;
        public static final int KeyCycle_motionTarget = 6006;
        public static final int KeyCycle_transitionEasing = 6007;
        public static final int KeyCycle_transitionPathRotate = 6008;
        public static final int KeyCycle_waveOffset = 6009;
        public static final int KeyCycle_wavePeriod = 6010;
        public static final int KeyCycle_waveShape = 6011;
        public static final int KeyCycle_waveVariesBy = 6012;
        /**
         * KeyPosition takes 6013 to 6024. Its percentX (6021) and percentY (6022) sit next to
         * percentHeight and percentWidth, so they are easy to mix up.
         */
        public static final int KeyPosition_curveFit = 6013;
        public static final int KeyPosition_drawPath = 6014;
        public static final int KeyPosition_framePosition = 6015;
        public static final int KeyPosition_keyPositionType = 6016;
        public static final int KeyPosition_motionTarget = 6017;
        public static final int KeyPosition_pathMotionArc = 6018;
        public static final int KeyPosition_percentHeight = 6019;
        public static final int KeyPosition_percentWidth = 6020;
        public static final int KeyPosition_percentX = 6021;
        public static final int KeyPosition_percentY = 6022;
        public static final int KeyPosition_sizePercent = 6023;
        public static final int KeyPosition_transitionEasing = 6024;
        /**
         * KeyTimeCycle runs 6025 to 6044. It has a waveDecay entry at 6041, which KeyCycle does
         * not, and it has no waveVariesBy entry, which KeyCycle does.
         */
        public static final int KeyTimeCycle_android_alpha = 6025;
        public static final int KeyTimeCycle_android_elevation = 6026;
        public static final int KeyTimeCycle_android_rotation = 6027;
        public static final int KeyTimeCycle_android_rotationX = 6028;
        public static final int KeyTimeCycle_android_rotationY = 6029;
        public static final int KeyTimeCycle_android_scaleX = 6030;
        public static final int KeyTimeCycle_android_scaleY = 6031;
        public static final int KeyTimeCycle_android_translationX = 6032;
        public static final int KeyTimeCycle_android_translationY = 6033;
        public static final int KeyTimeCycle_android_translationZ = 6034;
        public static final int KeyTimeCycle_curveFit = 6035;
        public static final int KeyTimeCycle_framePosition = 6036;
        public static final int KeyTimeCycle_motionProgress = 6037;
        public static final int KeyTimeCycle_motionTarget = 6038;
        public static final int KeyTimeCycle_transitionEasing = 6039;
        public static final int KeyTimeCycle_transitionPathRotate = 6040;
        public static final int KeyTimeCycle_waveDecay = 6041;
        public static final int KeyTimeCycle_waveOffset = 6042;
        public static final int KeyTimeCycle_wavePeriod = 6043;
        public static final int KeyTimeCycle_waveShape = 6044;
        /**
         * KeyTrigger takes 6045 to 6054. onCross (6049), onNegativeCross (6050) and
         * onPositiveCross (6051) are three separate constants.
         */
        public static final int KeyTrigger_framePosition = 6045;
        public static final int KeyTrigger_motionTarget = 6046;
        public static final int KeyTrigger_motion_postLayoutCollision = 6047;
        public static final int KeyTrigger_motion_triggerOnCollision = 6048;
        public static final int KeyTrigger_onCross = 6049;
        public static final int KeyTrigger_onNegativeCross = 6050;
        public static final int KeyTrigger_onPositiveCross = 6051;
        public static final int KeyTrigger_triggerId = 6052;
        public static final int KeyTrigger_triggerReceiver = 6053;
        public static final int KeyTrigger_triggerSlack = 6054;
        /**
         * Layout starts at 6055. It repeats many Constraint_ attribute suffixes with its own
         * numbers, for example layout_constrainedHeight at 6069 here and 5572 under Constraint.
         */
        public static final int Layout_android_layout_height = 6055;
        public static final int Layout_android_layout_marginBottom = 6056;
        public static final int Layout_android_layout_marginEnd = 6057;
        public static final int Layout_android_layout_marginLeft = 6058;
        public static final int Layout_android_layout_marginRight = 6059;
        public static final int Layout_android_layout_marginStart = 6060;
        public static final int Layout_android_layout_marginTop = 6061;
        public static final int Layout_android_layout_width = 6062;
        public static final int Layout_android_orientation = 6063;
        /**
         * Layout_barrierAllowsGoneWidgets is 6064, compared with 5548 for the Constraint_ form, so
         * the Layout_ and Constraint_ versions of one attribute are 516 apart.
         */
        public static final int Layout_barrierAllowsGoneWidgets = 6064;
        public static final int Layout_barrierDirection = 6065;
        public static final int Layout_barrierMargin = 6066;
        public static final int Layout_chainUseRtl = 6067;
        public static final int Layout_constraint_referenced_ids = 6068;
        public static final int Layout_layout_constrainedHeight = 6069;
        public static final int Layout_layout_constrainedWidth = 6070;
        public static final int Layout_layout_constraintBaseline_creator = 6071;
        public static final int Layout_layout_constraintBaseline_toBaselineOf = 6072;
        public static final int Layout_layout_constraintBottom_creator = 6073;
        public static final int Layout_layout_constraintBottom_toBottomOf = 6074;
        public static final int Layout_layout_constraintBottom_toTopOf = 6075;
        public static final int Layout_layout_constraintCircle = 6076;
        public static final int Layout_layout_constraintCircleAngle = 6077;
        public static final int Layout_layout_constraintCircleRadius = 6078;
        public static final int Layout_layout_constraintDimensionRatio = 6079;
        public static final int Layout_layout_constraintEnd_toEndOf = 6080;
        public static final int Layout_layout_constraintEnd_toStartOf = 6081;
        public static final int Layout_layout_constraintGuide_begin = 6082;
        public static final int Layout_layout_constraintGuide_end = 6083;
        public static final int Layout_layout_constraintGuide_percent = 6084;
        public static final int Layout_layout_constraintHeight_default = 6085;
        public static final int Layout_layout_constraintHeight_max = 6086;
        /**
         * At 6087 this is the largest value in the styleable class. Any constant added after it in
         * numeric order would start at 6088.
         */
        public static final int Layout_layout_constraintHeight_min = 6087;
    }

    /**
     * Holds the second set of named int constants, from 2000 up to 3501. None of them falls in the
     * styleable range 5147 to 6087, so constants from both classes can share one switch statement
     * without two case labels having the same value.
     */
    public static final class id {
        /**
         * a_m_phone at 2000 is the smallest id value. Most id values form a run from 2000 to 2206
         * that goes up by one on each line in name order. Some entries take numbers well outside
         * that run but stay in their alphabetical place.
         */
        public static final int a_m_phone = 2000;
        public static final int a_m_qq_name = 2001;
        public static final int a_m_wx_name = 2002;
        public static final int a_m_zfb_name = 2003;
        public static final int account_cancellation_layout = 2004;
        public static final int apartment_chose_order_bind_layout = 2005;
        public static final int apartment_chose_order_layout = 2006;
        /**
         * back_img is 2497, outside the run. The run goes straight from
         * apartment_chose_order_layout at 2006 to bank_card_hint at 2007, stepping over this line.
         */
        public static final int back_img = 2497;
        public static final int bank_card_hint = 2007;
        public static final int bath_chose_query = 2008;
        public static final int bath_chose_query2 = 2009;
        public static final int bath_chose_scan2 = 2010;
        public static final int bath_chose_search_layout = 2011;
        public static final int bath_order_btn = 2012;
        public static final int bath_order_close_btn = 2013;
        public static final int bath_order_dev_status_1 = 2014;
        public static final int bath_order_dev_status_2 = 2015;
        public static final int bath_order_dev_status_3 = 2016;
        public static final int bath_order_gv = 2017;
        public static final int bath_order_info_code_notice_tv = 2018;
        public static final int bathing_order_area_name_tv = 2019;
        public static final int bathing_order_bind_area_name_tv = 2020;
        public static final int bathing_order_bind_order_number_tv = 2021;
        public static final int bathing_order_bind_rank_number_tv = 2022;
        public static final int bathing_order_bind_spare_number_tv = 2023;
        public static final int bathing_order_bind_tv = 2024;
        public static final int bathing_order_bind_using_number_tv = 2025;
        public static final int bathing_order_order_number_tv = 2026;
        public static final int bathing_order_rank_number_tv = 2027;
        public static final int bathing_order_spare_number_tv = 2028;
        public static final int bathing_order_tv = 2029;
        public static final int bathing_order_using_number_tv = 2030;
        public static final int bind_1_btn = 2031;
        public static final int bind_1_iphone = 2032;
        public static final int bind_2_btn = 2033;
        public static final int bind_2_pass = 2034;
        public static final int bind_3_btn = 2035;
        public static final int bind_3_code_btn = 2036;
        public static final int bind_3_code_et = 2037;
        public static final int bind_3_pass = 2038;
        /**
         * bind_3_passConfirm (2039) and bind_3_pass_confirm (2040) differ only in an underscore
         * and a letter's case. They are two separate constants, so a reference must match the
         * intended spelling exactly.
         */
        public static final int bind_3_passConfirm = 2039;
        public static final int bind_3_pass_confirm = 2040;
        public static final int bind_wx_1 = 2041;
        public static final int bind_wx_2 = 2042;
        public static final int bind_wx_3 = 2043;
        public static final int bluetooth_school_txt = 2044;
        public static final int card_gridview = 2045;
        public static final int click_view = 2046;
        public static final int close_txt = 2047;
        public static final int code_modify_new_again_et = 2048;
        public static final int code_modify_new_et = 2049;
        public static final int code_modify_old_et = 2050;
        public static final int code_modify_submit_btn = 2051;
        public static final int code_setting_code_again_et = 2052;
        public static final int code_setting_code_et = 2053;
        public static final int code_setting_content_tv = 2054;
        public static final int code_setting_password_et = 2055;
        public static final int code_setting_submit_btn = 2056;
        public static final int code_setting_sucess_forget_layout = 2057;
        public static final int code_setting_sucess_forget_tv = 2058;
        public static final int code_setting_sucess_tg_btn = 2059;
        /**
         * The code_settting_sucess_ names are spelled with three t's, unlike the code_setting_
         * names above. Java identifiers must match exactly, so these entries can only be
         * referenced with that spelling.
         */
        public static final int code_settting_sucess_add1_tv = 2060;
        public static final int code_settting_sucess_add2_tv = 2061;
        public static final int code_settting_sucess_asterisk_tv = 2062;
        public static final int code_settting_sucess_code1_tv = 2063;
        public static final int code_settting_sucess_code2_tv = 2064;
        public static final int code_settting_sucess_code3_tv = 2065;
        public static final int code_settting_sucess_content_v = 2066;
        public static final int code_settting_sucess_notice_tv = 2067;
        public static final int code_settting_sucess_safety_tv = 2068;
        public static final int code_settting_sucess_split1_v = 2069;
        public static final int code_settting_sucess_split2_v = 2070;
        public static final int code_settting_sucess_usage_tv = 2071;
        public static final int consume_amount_txt = 2072;
        public static final int consume_last_time = 2073;
        public static final int consume_model = 2074;
        public static final int consume_model_layout = 2075;
        public static final int deciveIcon = 2076;
        public static final int deciveModel = 2077;
        public static final int deciveName = 2078;
        public static final int decivePerMonney = 2079;
        /**
         * device_connect_state_txt is 2726, outside the run, while device_layout on the next line
         * is 2080, carrying on from decivePerMonney at 2079. device_name_txt (2733) and
         * device_state_img (2734) further down are also outside the run.
         */
        public static final int device_connect_state_txt = 2726;
        public static final int device_layout = 2080;
        public static final int device_listview = 2081;
        public static final int device_model_txt = 2082;
        public static final int device_name_txt = 2733;
        public static final int device_state_img = 2734;
        public static final int ele_model_btn = 2083;
        public static final int ele_model_chose = 2084;
        public static final int et_pass_phone = 2085;
        public static final int et_pass_phone_code = 2086;
        public static final int et_pass_phone_new = 2087;
        public static final int et_pass_save = 2088;
        /**
         * feedback_edit takes 2772, outside the run. gv_model below carries the run on at 2089
         * after et_pass_save at 2088.
         */
        public static final int feedback_edit = 2772;
        public static final int gv_model = 2089;
        public static final int item_login_one_layout = 2090;
        public static final int item_login_two_layout = 2091;
        public static final int layout_account = 2092;
        public static final int layout_binded = 2093;
        public static final int layout_refund_deposit_type = 2094;
        public static final int layout_refund_type = 2095;
        public static final int layout_root = 2096;
        public static final int layout_unbind = 2097;
        /**
         * list_view_refund is 2922, outside the run. The run continues at loginOut_btn with 2098,
         * after layout_unbind at 2097.
         */
        public static final int list_view_refund = 2922;
        public static final int loginOut_btn = 2098;
        public static final int login_btn = 2099;
        public static final int login_one_forget_pass = 2100;
        public static final int login_one_layout = 2101;
        public static final int login_one_pass = 2102;
        public static final int login_one_phone = 2103;
        public static final int login_one_txt = 2104;
        public static final int login_one_view = 2105;
        public static final int login_qq = 2106;
        public static final int login_two_layout = 2107;
        public static final int login_two_txt = 2108;
        public static final int login_two_view = 2109;
        public static final int login_wx = 2110;
        public static final int login_zfb = 2111;
        public static final int look_device_txt = 2112;
        public static final int mDiffuseView = 2113;
        public static final int model_chose = 2114;
        public static final int model_monney = 2115;
        public static final int model_monney_hint = 2116;
        public static final int model_monney_no = 2117;
        /**
         * money_refund_1 to money_refund_5 hold 2118 to 2122, so money_refund_n is 2117 + n.
         * Numbers 6 to 8 do not continue this prefix but appear later under refund_money_.
         */
        public static final int money_refund_1 = 2118;
        public static final int money_refund_2 = 2119;
        public static final int money_refund_3 = 2120;
        public static final int money_refund_4 = 2121;
        public static final int money_refund_5 = 2122;
        /**
         * monney_bill (3000) and monney_remain (3001) are outside the run. remainMonney further
         * down is a different constant at 2193.
         */
        public static final int monney_bill = 3000;
        public static final int monney_remain = 3001;
        /**
         * ok_btn takes 3075, outside the run. The run continues at online_service_chat_area_tv
         * with 2123, after money_refund_5 at 2122.
         */
        public static final int ok_btn = 3075;
        public static final int online_service_chat_area_tv = 2123;
        public static final int online_service_chat_back_layout = 2124;
        public static final int online_service_chat_device_name_tv = 2125;
        public static final int online_service_chat_et = 2126;
        public static final int online_service_chat_phenomenon_tv = 2127;
        public static final int online_service_chat_phone_iv = 2128;
        public static final int online_service_chat_picture_iv = 2129;
        public static final int online_service_chat_repair_layout = 2130;
        public static final int online_service_chat_rv = 2131;
        public static final int online_service_chat_send_btn = 2132;
        public static final int online_service_chat_status_tv = 2133;
        public static final int online_service_chat_time_tv = 2134;
        public static final int orde_info_number_layout = 2135;
        public static final int orde_info_order_number_tv = 2136;
        public static final int orde_info_rank_number_tv = 2137;
        public static final int orde_info_spare_number_tv = 2138;
        public static final int orde_info_using_number_tv = 2139;
        /**
         * Each order_code_n and its _line partner are adjacent: order_code_n is 2138 + 2n and
         * order_code_n_line is 2139 + 2n. For example n = 3 gives 2144 and 2145, and n = 8 gives
         * 2154 and 2155.
         */
        public static final int order_code_1 = 2140;
        public static final int order_code_1_line = 2141;
        public static final int order_code_2 = 2142;
        public static final int order_code_2_line = 2143;
        public static final int order_code_3 = 2144;
        public static final int order_code_3_line = 2145;
        public static final int order_code_4 = 2146;
        public static final int order_code_4_line = 2147;
        public static final int order_code_5 = 2148;
        public static final int order_code_5_line = 2149;
        public static final int order_code_6 = 2150;
        public static final int order_code_6_line = 2151;
        public static final int order_code_7 = 2152;
        public static final int order_code_7_line = 2153;
        public static final int order_code_8 = 2154;
        public static final int order_code_8_line = 2155;
        public static final int order_dev_info = 2156;
        public static final int order_dev_info_address = 2157;
        public static final int order_dev_info_number = 2158;
        public static final int order_dev_info_status = 2159;
        public static final int order_hint = 2160;
        public static final int order_time = 2161;
        public static final int pName = 2162;
        public static final int pass_new = 2163;
        public static final int pass_new_confirm = 2164;
        public static final int pass_old = 2165;
        public static final int pass_revise = 2166;
        public static final int pass_save = 2167;
        public static final int pass_set_phone = 2168;
        public static final int pass_set_phone_code = 2169;
        public static final int pass_set_phone_code_get = 2170;
        public static final int pass_set_phone_new = 2171;
        public static final int pass_set_phone_new_confirm = 2172;
        public static final int proState = 2173;
        /**
         * progressBar (2174) and progressbar (3194) differ only in letter case. Java treats them
         * as two separate constants, one inside the run and one outside it.
         */
        public static final int progressBar = 2174;
        public static final int progressbar = 3194;
        public static final int progressbar_layout = 2175;
        public static final int project_address = 2176;
        public static final int project_name = 2177;
        /**
         * project_name_txt is 3198, outside the run, while project_name just above is 2177 inside
         * the run. public_bath_chose_gv below carries the run on at 2178.
         */
        public static final int project_name_txt = 3198;
        public static final int public_bath_chose_gv = 2178;
        public static final int refund_allLayout = 2179;
        /**
         * refund_cancel_btn takes 3224, outside the run. refund_money_6 below carries the run on
         * at 2180 after refund_allLayout at 2179.
         */
        public static final int refund_cancel_btn = 3224;
        /**
         * refund_money_6 to refund_money_8 hold 2180 to 2182. They are not part of the
         * money_refund_ prefix above, and only the word order of the prefix tells them apart.
         */
        public static final int refund_money_6 = 2180;
        public static final int refund_money_7 = 2181;
        public static final int refund_money_8 = 2182;
        /**
         * refund_money_hint takes 3235, outside the run. refund_result_1 below carries the run on
         * at 2183 after refund_money_8 at 2182.
         */
        public static final int refund_money_hint = 3235;
        public static final int refund_result_1 = 2183;
        public static final int refund_result_2 = 2184;
        public static final int refund_result_money_1 = 2185;
        public static final int refund_result_money_2 = 2186;
        public static final int refund_result_warnning = 2187;
        /**
         * refund_status_1 to refund_status_7 hold 3244 to 3250, so refund_status_n is 3243 + n.
         * refund_status_dev (3251) and refund_status_dev_layout (3252) carry that outside run on,
         * and refund_txt1 below returns to the main run at 2188.
         */
        public static final int refund_status_1 = 3244;
        public static final int refund_status_2 = 3245;
        public static final int refund_status_3 = 3246;
        public static final int refund_status_4 = 3247;
        public static final int refund_status_5 = 3248;
        public static final int refund_status_6 = 3249;
        public static final int refund_status_7 = 3250;
        public static final int refund_status_dev = 3251;
        public static final int refund_status_dev_layout = 3252;
        public static final int refund_txt1 = 2188;
        public static final int refund_txt2 = 2189;
        public static final int register_disclaimer_cb = 2190;
        public static final int register_disclaimer_tv = 2191;
        public static final int register_privacy_tv = 2192;
        public static final int remainMonney = 2193;
        public static final int sb_push = 2194;
        public static final int sb_qq = 2195;
        public static final int sb_wx = 2196;
        public static final int sb_zfb = 2197;
        public static final int scrollView_model = 2198;
        public static final int search_state_txt = 2199;
        public static final int searching_device_number_txt = 2200;
        public static final int tv_refund_deposit_type = 2201;
        public static final int tv_refund_type = 2202;
        /**
         * The warranty_detail_ entries hold 3495 to 3501. The last of them,
         * warranty_detail_time_tv at 3501, is the largest id value.
         */
        public static final int warranty_detail_area_tv = 3495;
        public static final int warranty_detail_device_name_tv = 3496;
        public static final int warranty_detail_phenomenon_descibe_tv = 3497;
        public static final int warranty_detail_phenomenon_tv = 3498;
        public static final int warranty_detail_picture_iv = 3499;
        public static final int warranty_detail_status_tv = 3500;
        public static final int warranty_detail_time_tv = 3501;
        /**
         * washing_chose_scan at 2203 picks the main run back up directly after tv_refund_type at
         * 2202.
         */
        public static final int washing_chose_scan = 2203;
        public static final int washing_chose_search = 2204;
        public static final int washing_model_chose = 2205;
        /**
         * washing_time at 2206 ends the main run. Together with the outside values, the run from
         * 2000 to 2206 accounts for 207 of the 236 id constants.
         */
        public static final int washing_time = 2206;
    }
}
