/*
 * Holds attribute tables for custom views. Each int[] lists attribute resource ids for one
 * component, and each int constant named after that array plus an attribute is a position inside
 * it. A view passes the array to obtainStyledAttributes and reads the returned TypedArray at those
 * positions. An array and its index constants must therefore change together: reordering entries
 * without renumbering makes every lookup read the wrong attribute.
 */
package cn.com.landania.mbank.cc;

public final class R$styleable
{
  /**
   * Seven ids in ascending order. The seven DZHLayout_ constants cover positions 0 to 6 with no
   * gaps. For example, DZHLayout_title = 1 reads the second TypedArray slot.
   */
  public static final int[] DZHLayout = { 2130772142, 2130772143, 2130772144, 2130772145, 2130772146, 2130772147, 2130772148 };
  public static final int DZHLayout_backdrawable = 3;
  public static final int DZHLayout_headdrawable = 4;
  public static final int DZHLayout_leftid = 6;
  public static final int DZHLayout_rightid = 5;
  public static final int DZHLayout_scroll = 2;
  public static final int DZHLayout_title = 1;
  public static final int DZHLayout_type = 0;
  /**
   * One-entry table, so its only index constant is 0.
   */
  public static final int[] Gallery1 = { 16842828 };
  public static final int Gallery1_android_galleryItemBackground = 0;
  /**
   * Fourteen ids, indexed 0 to 13. The constants are sorted by name, not position, so in file
   * order they read 3, 5, 4, 11, 10 and so on rather than counting up.
   */
  public static final int[] SlidingMenu = { 2130772154, 2130772155, 2130772156, 2130772157, 2130772158, 2130772159, 2130772160, 2130772161, 2130772162, 2130772163, 2130772164, 2130772165, 2130772166, 2130772167 };
  public static final int SlidingMenu_behindOffset = 3;
  public static final int SlidingMenu_behindScrollScale = 5;
  public static final int SlidingMenu_behindWidth = 4;
  public static final int SlidingMenu_fadeDegree = 11;
  public static final int SlidingMenu_fadeEnabled = 10;
  public static final int SlidingMenu_mode = 0;
  public static final int SlidingMenu_selectorDrawable = 13;
  public static final int SlidingMenu_selectorEnabled = 12;
  public static final int SlidingMenu_shadowDrawable = 8;
  public static final int SlidingMenu_shadowWidth = 9;
  public static final int SlidingMenu_touchModeAbove = 6;
  public static final int SlidingMenu_touchModeBehind = 7;
  public static final int SlidingMenu_viewAbove = 1;
  public static final int SlidingMenu_viewBehind = 2;
  /**
   * Three ids at positions 0 to 2: background colour at 0, show animation at 1, hidden animation
   * at 2.
   */
  public static final int[] ths_AdView = { 2130772096, 2130772097, 2130772098 };
  public static final int ths_AdView_adBackgroundColor = 0;
  public static final int ths_AdView_adHiddenAnimation = 2;
  public static final int ths_AdView_adShowAnimation = 1;
  /**
   * Eight ids at positions 0 to 7. The four paddings take 0 to 3 in the order left, right, top,
   * bottom, followed by the between-items padding, height, width and text size.
   */
  public static final int[] ths_AndroidCJTJList = { 2130772099, 2130772100, 2130772101, 2130772102, 2130772103, 2130772104, 2130772105, 2130772106 };
  public static final int ths_AndroidCJTJList_cjtjItemHeight = 5;
  public static final int ths_AndroidCJTJList_cjtjItemPaddingBetweenTwo = 4;
  public static final int ths_AndroidCJTJList_cjtjItemPaddingBottom = 3;
  public static final int ths_AndroidCJTJList_cjtjItemPaddingLeft = 0;
  public static final int ths_AndroidCJTJList_cjtjItemPaddingRight = 1;
  public static final int ths_AndroidCJTJList_cjtjItemPaddingTop = 2;
  public static final int ths_AndroidCJTJList_cjtjItemTextSize = 7;
  public static final int ths_AndroidCJTJList_cjtjItemWidth = 6;
  /**
   * Four ids at positions 0 to 3. The first id, 2130772021, is also the first entry of
   * ths_AndroidSlidingDrawerBase, and both tables name index 0 orientation.
   */
  public static final int[] ths_AndroidColorText = { 2130772021, 2130772022, 2130772023, 2130772024 };
  public static final int ths_AndroidColorText_cellSpaceingExtra = 1;
  public static final int ths_AndroidColorText_cellSpaceingMultiplier = 2;
  public static final int ths_AndroidColorText_newLineIndex = 3;
  public static final int ths_AndroidColorText_orientation = 0;
  /**
   * Two ids: sortable at 0, tableType at 1.
   */
  public static final int[] ths_AndroidColumnDragableTable = { 2130772073, 2130772074 };
  public static final int ths_AndroidColumnDragableTable_sortable = 0;
  public static final int ths_AndroidColumnDragableTable_tableType = 1;
  /**
   * Three ids at positions 0 to 2.
   */
  public static final int[] ths_AndroidCursorCtrl = { 2130772025, 2130772026, 2130772027 };
  public static final int ths_AndroidCursorCtrl_cursorLineColor = 1;
  public static final int ths_AndroidCursorCtrl_cursorMode = 0;
  public static final int ths_AndroidCursorCtrl_radius = 2;
  /**
   * Two ids. Their index constants, curvetype 0 and curveperiod 1, appear further down. In
   * between, ths_AndroidCurveBuoy_timeout is declared ahead of its own one-entry array.
   * Declaration order does not matter for these compile-time constants.
   */
  public static final int[] ths_AndroidCurve = { 2130772107, 2130772108 };
  public static final int ths_AndroidCurveBuoy_timeout = 0;
  public static final int[] ths_AndroidCurveBuoy = { 2130772053 };
  /**
   * One-entry table; buttonType reads index 0.
   */
  public static final int[] ths_AndroidCurveButton = { 2130772006 };
  public static final int ths_AndroidCurveButton_buttonType = 0;
  /**
   * Two ids: statCQ at 0, statCQG at 1.
   */
  public static final int[] ths_AndroidCurveCtrl = { 2130772004, 2130772005 };
  public static final int ths_AndroidCurveCtrl_statCQ = 0;
  public static final int ths_AndroidCurveCtrl_statCQG = 1;
  /**
   * The floater's constants start before its array and continue after it. Together they cover
   * positions 0 to 9 of the ten ids listed there.
   */
  public static final int ths_AndroidCurveFloater_alwaysVisible = 7;
  public static final int ths_AndroidCurveFloater_backgroundColor = 1;
  /**
   * Ten ascending ids. frameColor is 0 and horizontalScroll is 9, the last slot.
   */
  public static final int[] ths_AndroidCurveFloater = { 2130772039, 2130772040, 2130772041, 2130772042, 2130772043, 2130772044, 2130772045, 2130772046, 2130772047, 2130772048 };
  public static final int ths_AndroidCurveFloater_frameColor = 0;
  public static final int ths_AndroidCurveFloater_hasFrameBorder = 4;
  public static final int ths_AndroidCurveFloater_horizontalScroll = 9;
  public static final int ths_AndroidCurveFloater_indentation = 2;
  public static final int ths_AndroidCurveFloater_roundX = 5;
  public static final int ths_AndroidCurveFloater_roundY = 6;
  public static final int ths_AndroidCurveFloater_scrollAnimation = 8;
  public static final int ths_AndroidCurveFloater_wrap = 3;
  /**
   * Four ids: text size 0, text colour 1, line width 2, scrollable 3.
   */
  public static final int[] ths_AndroidCurveGraph = { 2130772049, 2130772050, 2130772051, 2130772052 };
  public static final int ths_AndroidCurveGraph_graphLineWidth = 2;
  public static final int ths_AndroidCurveGraph_graphTextColor = 1;
  public static final int ths_AndroidCurveGraph_graphTextSize = 0;
  public static final int ths_AndroidCurveGraph_scrollable = 3;
  /**
   * Eleven ids at positions 0 to 10. row is 0, col is 1, and hiddenHorizontalIndex takes the last
   * slot, 10.
   */
  public static final int[] ths_AndroidCurveGrid = { 2130772007, 2130772008, 2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015, 2130772016, 2130772017 };
  public static final int ths_AndroidCurveGrid_col = 1;
  public static final int ths_AndroidCurveGrid_dottedLineWidth = 2;
  public static final int ths_AndroidCurveGrid_gridColor = 8;
  public static final int ths_AndroidCurveGrid_gridType = 4;
  public static final int ths_AndroidCurveGrid_hiddenHorizontalIndex = 10;
  public static final int ths_AndroidCurveGrid_hiddenVerticalIndex = 9;
  public static final int ths_AndroidCurveGrid_offset = 5;
  public static final int ths_AndroidCurveGrid_reference = 6;
  public static final int ths_AndroidCurveGrid_referenceWidth = 7;
  public static final int ths_AndroidCurveGrid_row = 0;
  public static final int ths_AndroidCurveGrid_solidLineWidth = 3;
  /**
   * Eleven ids at positions 0 to 10. scaleAlign is 0 and frameAlign is 10.
   */
  public static final int[] ths_AndroidCurveScale = { 2130772028, 2130772029, 2130772030, 2130772031, 2130772032, 2130772033, 2130772034, 2130772035, 2130772036, 2130772037, 2130772038 };
  public static final int ths_AndroidCurveScale_dupScale = 6;
  public static final int ths_AndroidCurveScale_frameAlign = 10;
  public static final int ths_AndroidCurveScale_hiddenScaleIndex = 9;
  public static final int ths_AndroidCurveScale_maxScaleLength = 3;
  public static final int ths_AndroidCurveScale_scaleAlign = 0;
  public static final int ths_AndroidCurveScale_scaleOrientation = 1;
  public static final int ths_AndroidCurveScale_showSacleCount = 5;
  public static final int ths_AndroidCurveScale_singleColor = 7;
  public static final int ths_AndroidCurveScale_singleTextColor = 8;
  public static final int ths_AndroidCurveScale_textSize = 2;
  public static final int ths_AndroidCurveScale_totalSacleCount = 4;
  public static final int ths_AndroidCurve_curveperiod = 1;
  public static final int ths_AndroidCurve_curvetype = 0;
  /**
   * Three ids: background 0, graduation colour 1, border colour 2.
   */
  public static final int[] ths_AndroidGraduation = { 2130772084, 2130772085, 2130772086 };
  public static final int ths_AndroidGraduation_bgcolor = 0;
  public static final int ths_AndroidGraduation_bordercolor = 2;
  public static final int ths_AndroidGraduation_gracolor = 1;
  /**
   * One-entry table read at index 0.
   */
  public static final int[] ths_AndroidListView = { 2130772068 };
  public static final int ths_AndroidListView_inflatedId = 0;
  /**
   * The checked constant precedes its two-entry array. Together with noticeMode at 1, it covers
   * both slots.
   */
  public static final int ths_AndroidRadio_checked = 0;
  public static final int[] ths_AndroidRadio = { 2130771999, 2130772000 };
  public static final int ths_AndroidRadio_noticeMode = 1;
  /**
   * The drawer's constants surround its array and cover positions 0 to 7 of its eight ids.
   */
  public static final int ths_AndroidSlidingDrawerBase_allowSingleTap = 3;
  public static final int ths_AndroidSlidingDrawerBase_animateOnClick = 4;
  public static final int ths_AndroidSlidingDrawerBase_bottomOffset = 1;
  /**
   * Eight ids. The first repeats the first id of ths_AndroidColorText, so orientation is read at
   * index 0 whichever of the two arrays a view passes. The remaining seven ids are consecutive.
   */
  public static final int[] ths_AndroidSlidingDrawerBase = { 2130772021, 2130772089, 2130772090, 2130772091, 2130772092, 2130772093, 2130772094, 2130772095 };
  public static final int ths_AndroidSlidingDrawerBase_content = 6;
  public static final int ths_AndroidSlidingDrawerBase_contentTriggerScroll = 7;
  public static final int ths_AndroidSlidingDrawerBase_handle = 5;
  public static final int ths_AndroidSlidingDrawerBase_orientation = 0;
  public static final int ths_AndroidSlidingDrawerBase_topOffset = 2;
  /**
   * Three ids: max padding height 0, min padding height 1, isMax 2.
   */
  public static final int[] ths_AndroidSlidingSpace = { 2130772018, 2130772019, 2130772020 };
  public static final int ths_AndroidSlidingSpace_isMax = 2;
  public static final int ths_AndroidSlidingSpace_padding_max_height = 0;
  public static final int ths_AndroidSlidingSpace_padding_min_height = 1;
  /**
   * Twenty-one consecutive ascending ids, indexed 0 to 20. cursorOn is 0, and verticalDecile is
   * 20, the final slot.
   */
  public static final int[] ths_AndroidTable = { 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993 };
  public static final int ths_AndroidTable_align = 15;
  public static final int ths_AndroidTable_bgColor = 17;
  public static final int ths_AndroidTable_cellCursorEnable = 2;
  public static final int ths_AndroidTable_colPadding = 13;
  public static final int ths_AndroidTable_cursorColor = 1;
  public static final int ths_AndroidTable_cursorOn = 0;
  public static final int ths_AndroidTable_headersColor = 3;
  public static final int ths_AndroidTable_headersSize = 4;
  public static final int ths_AndroidTable_lineColor = 5;
  public static final int ths_AndroidTable_lineWidth = 6;
  public static final int ths_AndroidTable_requestRows = 16;
  public static final int ths_AndroidTable_rowPadding = 14;
  public static final int ths_AndroidTable_showHorizontalLine = 8;
  public static final int ths_AndroidTable_showLeftAngle = 18;
  public static final int ths_AndroidTable_showLeftBorder = 9;
  public static final int ths_AndroidTable_showRightAngle = 19;
  public static final int ths_AndroidTable_showTopBorder = 10;
  public static final int ths_AndroidTable_showVerticalLine = 7;
  public static final int ths_AndroidTable_valuesColor = 11;
  public static final int ths_AndroidTable_valuesSize = 12;
  public static final int ths_AndroidTable_verticalDecile = 20;
  /**
   * Four ids: url 0, fontZoom 1, addAppAndFor 2, cookieFlag 3.
   */
  public static final int[] ths_Browser = { 2130772069, 2130772070, 2130772071, 2130772072 };
  public static final int ths_Browser_addAppAndFor = 2;
  public static final int ths_Browser_cookieFlag = 3;
  public static final int ths_Browser_fontZoom = 1;
  public static final int ths_Browser_url = 0;
  /**
   * Ten ids at positions 0 to 9. itemPadding is 0, followed by left, right, top and bottom at 1 to
   * 4, and itemLinkMenuId at 9.
   */
  public static final int[] ths_ButtonBar = { 2130772054, 2130772055, 2130772056, 2130772057, 2130772058, 2130772059, 2130772060, 2130772061, 2130772062, 2130772063 };
  public static final int ths_ButtonBar_isSubButtonSameWidth = 7;
  public static final int ths_ButtonBar_isSubButtonWithHeight = 8;
  public static final int ths_ButtonBar_itemLinkMenuId = 9;
  public static final int ths_ButtonBar_itemPadding = 0;
  public static final int ths_ButtonBar_itemPaddingBottom = 4;
  public static final int ths_ButtonBar_itemPaddingLeft = 1;
  public static final int ths_ButtonBar_itemPaddingRight = 2;
  public static final int ths_ButtonBar_itemPaddingTop = 3;
  public static final int ths_ButtonBar_itemTextColor = 5;
  public static final int ths_ButtonBar_itemTextSize = 6;
  /**
   * Three ids that reappear at positions 1 to 3 of ths_SimpleTable. The same attribute is
   * therefore read at different indexes depending on the array used: enableFastScroll is 0 here
   * but 1 there.
   */
  public static final int[] ths_ColumnDragableListView = { 2130772076, 2130772077, 2130772078 };
  public static final int ths_ColumnDragableListView_enableFastScroll = 0;
  public static final int ths_ColumnDragableListView_popTipInterval = 1;
  public static final int ths_ColumnDragableListView_popTipItemCount = 2;
  /**
   * One-entry table read at index 0.
   */
  public static final int[] ths_DBXGTable = { 2130772118 };
  public static final int ths_DBXGTable_dbxgType = 0;
  public static final int[] ths_DianBoXuanGuLandscape = { 2130772117 };
  public static final int ths_DianBoXuanGuLandscape_xuanGuType = 0;
  /**
   * Four ids, indexed 0 to 3 by the constants a few lines below. The one-entry Ext table sits
   * between them with its own index 0.
   */
  public static final int[] ths_DragableListViewItem = { 2130771968, 2130771969, 2130771970, 2130771971 };
  public static final int[] ths_DragableListViewItemExt = { 2130771972 };
  public static final int ths_DragableListViewItemExt_isRestoreButton = 0;
  public static final int ths_DragableListViewItem_cellHeight = 1;
  public static final int ths_DragableListViewItem_cellWidth = 0;
  public static final int ths_DragableListViewItem_fixCount = 3;
  public static final int ths_DragableListViewItem_headerNameWidth = 2;
  /**
   * Two ids: line width 0, colours 1.
   */
  public static final int[] ths_DrawLine = { 2130772139, 2130772140 };
  public static final int ths_DrawLine_drawLine_colors = 1;
  public static final int ths_DrawLine_drawLine_lineWidth = 0;
  /**
   * Five ids at positions 0 to 4. The left border is 0 and the right angle is 4.
   */
  public static final int[] ths_FiveGearsTable = { 2130771994, 2130771995, 2130771996, 2130771997, 2130771998 };
  public static final int ths_FiveGearsTable_bgColorFiveGears = 2;
  public static final int ths_FiveGearsTable_requestRowsFiveGears = 1;
  public static final int ths_FiveGearsTable_showLeftAngleFiveGears = 3;
  public static final int ths_FiveGearsTable_showLeftBorderFiveGears = 0;
  public static final int ths_FiveGearsTable_showRightAngleFiveGears = 4;
  /**
   * Three ids: line height 0, title text size 1, source text size 2.
   */
  public static final int[] ths_HQNewsList = { 2130772081, 2130772082, 2130772083 };
  public static final int ths_HQNewsList_hq_news_line_height = 0;
  public static final int ths_HQNewsList_hq_news_source_textsize = 2;
  public static final int ths_HQNewsList_hq_news_title_textsize = 1;
  /**
   * Three ids: fullscreen background 0, extract enter animation 1, extract exit animation 2.
   */
  public static final int[] ths_InputMethodService = { 2130772065, 2130772066, 2130772067 };
  public static final int ths_InputMethodService_imeExtractEnterAnimation = 1;
  public static final int ths_InputMethodService_imeExtractExitAnimation = 2;
  public static final int ths_InputMethodService_imeFullscreenBackground = 0;
  /**
   * These three constants precede their array and map image, text and id to positions 0, 1 and 2.
   */
  public static final int ths_ListMenuItem_menuid = 2;
  public static final int ths_ListMenuItem_menuimage = 0;
  public static final int ths_ListMenuItem_menutext = 1;
  public static final int[] ths_ListMenuItem = { 2130772001, 2130772002, 2130772003 };
  /**
   * Two ids: requestUrl at 0, newsItemLayout at 1.
   */
  public static final int[] ths_NewsBase = { 2130772121, 2130772122 };
  public static final int ths_NewsBase_newsItemLayout = 1;
  public static final int ths_NewsBase_requestUrl = 0;
  public static final int[] ths_NewsGroup = { 2130772124 };
  public static final int ths_NewsGroup_groupType = 0;
  /**
   * Two ids: fill colour 0, font colour 1.
   */
  public static final int[] ths_Queue = { 2130772087, 2130772088 };
  public static final int ths_Queue_fillcolor = 0;
  public static final int ths_Queue_fontcolor = 1;
  public static final int[] ths_RevisePassword = { 2130772125 };
  public static final int ths_RevisePassword_pageTag = 0;
  public static final int[] ths_SelectStockList = { 2130772123 };
  public static final int ths_SelectStockList_componentId = 0;
  /**
   * Two ids: inflatedLayoutId 0, textId 1.
   */
  public static final int[] ths_SimpleNaviBar = { 2130772119, 2130772120 };
  public static final int ths_SimpleNaviBar_inflatedLayoutId = 0;
  public static final int ths_SimpleNaviBar_textId = 1;
  /**
   * Six ids. item_layout sits alone at 0. The next three ids match ths_ColumnDragableListView and
   * fill positions 1 to 3, followed by context menu name 4 and id 5.
   */
  public static final int[] ths_SimpleTable = { 2130772075, 2130772076, 2130772077, 2130772078, 2130772079, 2130772080 };
  public static final int ths_SimpleTable_contextMenuId = 5;
  public static final int ths_SimpleTable_contextMenuName = 4;
  public static final int ths_SimpleTable_enableFastScroll = 1;
  public static final int ths_SimpleTable_item_layout = 0;
  public static final int ths_SimpleTable_popTipInterval = 2;
  public static final int ths_SimpleTable_popTipItemCount = 3;
  public static final int[] ths_StockListBoardSimpleIndustry = { 2130772141 };
  public static final int ths_StockListBoardSimpleIndustry_bkgg_frameid = 0;
  /**
   * Two ids: wydg_url 0, permissionBite 1.
   */
  public static final int[] ths_StockSDMMAndCJTJContainer = { 2130772127, 2130772128 };
  public static final int ths_StockSDMMAndCJTJContainer_permissionBite = 1;
  public static final int ths_StockSDMMAndCJTJContainer_wydg_url = 0;
  /**
   * Two ids: pageid 0, frameid 1.
   */
  public static final int[] ths_StockSearch = { 2130772109, 2130772110 };
  public static final int ths_StockSearch_frameid = 1;
  public static final int ths_StockSearch_pageid = 0;
  public static final int[] ths_TableHeader = { 2130772129 };
  public static final int ths_TableHeader_whoseHead = 0;
  /**
   * Nine ids at positions 0 to 8. The padding constants take 0 to 4, and the large text size takes
   * the last slot, 8.
   */
  public static final int[] ths_ToolBar = { 2130772130, 2130772131, 2130772132, 2130772133, 2130772134, 2130772135, 2130772136, 2130772137, 2130772138 };
  public static final int ths_ToolBar_toolBar_itemBackground = 7;
  public static final int ths_ToolBar_toolBar_itemPadding = 0;
  public static final int ths_ToolBar_toolBar_itemPaddingBottom = 4;
  public static final int ths_ToolBar_toolBar_itemPaddingLeft = 1;
  public static final int ths_ToolBar_toolBar_itemPaddingRight = 2;
  public static final int ths_ToolBar_toolBar_itemPaddingTop = 3;
  public static final int ths_ToolBar_toolBar_itemTextColor = 5;
  public static final int ths_ToolBar_toolBar_itemTextLargeSize = 8;
  public static final int ths_ToolBar_toolBar_itemTextSize = 6;
  public static final int[] ths_Transaction = { 2130772126 };
  public static final int ths_Transaction_transType = 0;
  /**
   * Six ids at positions 0 to 5. The group name is 0, each group's name and id follow in pairs,
   * and referenceCtrlId is 5.
   */
  public static final int[] ths_TwoGroupAssociatedExpandableList = { 2130772111, 2130772112, 2130772113, 2130772114, 2130772115, 2130772116 };
  public static final int ths_TwoGroupAssociatedExpandableList_groupNameResourceId = 0;
  public static final int ths_TwoGroupAssociatedExpandableList_groupOneIdResourceId = 2;
  public static final int ths_TwoGroupAssociatedExpandableList_groupOneNameResourceId = 1;
  public static final int ths_TwoGroupAssociatedExpandableList_groupTwoIdResourceId = 4;
  public static final int ths_TwoGroupAssociatedExpandableList_groupTwoNameResourceId = 3;
  public static final int ths_TwoGroupAssociatedExpandableList_referenceCtrlId = 5;
  /**
   * One-entry table; defaultScreen reads index 0.
   */
  public static final int[] ths_ViewScroller = { 2130772064 };
  public static final int ths_ViewScroller_defaultScreen = 0;
}
