package com.sollator.sdk;

/**
 * Holds only int constants in a nested class. Nothing here is computed at run time, and no
 * instance is needed to read them.
 */
public final class R2 {

    /**
     * Every constant here is static final and set from a literal, so it is a compile-time
     * constant. It can serve as a switch case label or an annotation value, and the Java compiler
     * copies the number into each class that reads it. Changing a value here does not reach
     * already compiled callers until they are rebuilt as well.
     */
    public static final class styleable {
        /**
         * Names take the form Group_attribute. The Constraint group runs without gaps from 5548 to
         * 5628, which is 81 values. No number is used twice anywhere in this class.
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
        public static final int Constraint_motionProgress = 5622;
        public static final int Constraint_motionStagger = 5623;
        public static final int Constraint_pathMotionArc = 5624;
        public static final int Constraint_pivotAnchor = 5625;
        public static final int Constraint_transitionEasing = 5626;
        public static final int Constraint_transitionPathRotate = 5627;
        public static final int Constraint_visibilityMode = 5628;
        /**
         * The seven CoordinatorLayout_Layout entries are numbered 5834 to 5840 but are declared
         * before keylines (5832) and statusBarBackground (5833). Declaration order here is not
         * numeric order, so never work out a value from its place in the list.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 5834;
        public static final int CoordinatorLayout_Layout_layout_anchor = 5835;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 5836;
        public static final int CoordinatorLayout_Layout_layout_behavior = 5837;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 5838;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5839;
        public static final int CoordinatorLayout_Layout_layout_keyline = 5840;
        public static final int CoordinatorLayout_keylines = 5832;
        public static final int CoordinatorLayout_statusBarBackground = 5833;
        public static final int CropImageView_cropBorderColor = 5841;
        public static final int CropImageView_cropBorderWidth = 5842;
        public static final int CropImageView_cropFocusHeight = 5843;
        public static final int CropImageView_cropFocusWidth = 5844;
        public static final int CropImageView_cropMaskColor = 5845;
        public static final int CropImageView_cropStyle = 5846;
        public static final int CustomAttribute_attributeName = 5847;
        public static final int CustomAttribute_customBoolean = 5848;
        public static final int CustomAttribute_customColorDrawableValue = 5849;
        public static final int CustomAttribute_customColorValue = 5850;
        public static final int CustomAttribute_customDimension = 5851;
        public static final int CustomAttribute_customFloatValue = 5852;
        public static final int CustomAttribute_customIntegerValue = 5853;
        public static final int CustomAttribute_customPixelDimension = 5854;
        public static final int CustomAttribute_customStringValue = 5855;
        public static final int DesignTheme_bottomSheetDialogTheme = 5856;
        public static final int DesignTheme_bottomSheetStyle = 5857;
        public static final int DesignTheme_textColorError = 5858;
        public static final int DiffuseView_diffuse_color = 5859;
        public static final int DiffuseView_diffuse_coreColor = 5860;
        public static final int DiffuseView_diffuse_coreImage = 5861;
        public static final int DiffuseView_diffuse_coreRadius = 5862;
        public static final int DiffuseView_diffuse_maxWidth = 5863;
        public static final int DiffuseView_diffuse_speed = 5864;
        public static final int DiffuseView_diffuse_width = 5865;
        public static final int DrawableTextView_drawableBottom = 5866;
        public static final int DrawableTextView_drawableHeight = 5867;
        public static final int DrawableTextView_drawableLeft = 5868;
        public static final int DrawableTextView_drawableRight = 5869;
        public static final int DrawableTextView_drawableTop = 5870;
        public static final int DrawableTextView_drawableWidth = 5871;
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
         * The ExtendedFloatingActionButton group covers 5883 to 5890. The plain entries hold 5883
         * to 5888 and these two Behavior entries hold the last two.
         */
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 5889;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 5890;
        public static final int ExtendedFloatingActionButton_collapsedSize = 5883;
        /**
         * This shares its attribute name with FloatingActionButton_elevation (5895) but has its
         * own value, 5884. The two are not interchangeable.
         */
        public static final int ExtendedFloatingActionButton_elevation = 5884;
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 5885;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 5886;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 5887;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 5888;
        /**
         * FloatingActionButton runs from 5891 to 5907, which is 17 entries, directly after the
         * last ExtendedFloatingActionButton value.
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
        /**
         * This entry is declared last and numbered last in its group (5908). The
         * ExtendedFloatingActionButton Behavior entries above are declared first but numbered last
         * (5889, 5890). Neither name order nor position can be relied on to find a number.
         */
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 5908;
        public static final int FlowLayout_itemSpacing = 5909;
        public static final int FlowLayout_lineSpacing = 5910;
        /**
         * FontFamilyFont (5918 to 5927) is declared ahead of FontFamily (5911 to 5917). In number
         * the two groups are adjacent, with FontFamily first.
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
        public static final int FontFamily_fontProviderAuthority = 5911;
        public static final int FontFamily_fontProviderCerts = 5912;
        public static final int FontFamily_fontProviderFetchStrategy = 5913;
        public static final int FontFamily_fontProviderFetchTimeout = 5914;
        public static final int FontFamily_fontProviderPackage = 5915;
        public static final int FontFamily_fontProviderQuery = 5916;
        public static final int FontFamily_fontProviderSystemFontFamily = 5917;
        public static final int ForegroundLinearLayout_android_foreground = 5928;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 5929;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 5930;
        /**
         * FragmentContainerView (5934, 5935) is declared before Fragment but numbered after it
         * (5931 to 5933).
         */
        public static final int FragmentContainerView_android_name = 5934;
        public static final int FragmentContainerView_android_tag = 5935;
        public static final int Fragment_android_id = 5931;
        public static final int Fragment_android_name = 5932;
        public static final int Fragment_android_tag = 5933;
        public static final int FunGameHeader_fgvBottomTextSize = 5936;
        public static final int FunGameHeader_fgvMaskBottomText = 5937;
        public static final int FunGameHeader_fgvMaskTopText = 5938;
        public static final int FunGameHeader_fgvTopTextSize = 5939;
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
         * GradientColorItem (5961, 5962) is declared first, yet its numbers follow the twelve
         * GradientColor entries (5949 to 5960).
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
        public static final int ImageFilterView_altSrc = 5963;
        public static final int ImageFilterView_brightness = 5964;
        public static final int ImageFilterView_contrast = 5965;
        public static final int ImageFilterView_crossfade = 5966;
        public static final int ImageFilterView_overlay = 5967;
        public static final int ImageFilterView_round = 5968;
        public static final int ImageFilterView_roundPercent = 5969;
        public static final int ImageFilterView_saturation = 5970;
        public static final int ImageFilterView_warmth = 5971;
        public static final int Insets_paddingBottomSystemWindowInsets = 5972;
        public static final int Insets_paddingLeftSystemWindowInsets = 5973;
        public static final int Insets_paddingRightSystemWindowInsets = 5974;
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
         * The Layout group starts at 6055, right after KeyTrigger's last value 6054. In this class
         * it runs to 6087, which is 33 entries.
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
         * From here on, Constraint attribute names come back with their own numbers, and there is
         * no fixed offset between the two groups. barrierAllowsGoneWidgets is 5548 under
         * Constraint and 6064 here, a gap of 516. layout_constrainedHeight is 5572 against 6069, a
         * gap of 497. Always use the constant whose prefix matches the group being read.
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
        public static final int Layout_layout_constraintHeight_min = 6087;
    }
}
