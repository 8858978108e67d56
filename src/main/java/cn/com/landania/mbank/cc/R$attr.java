/*
 * Holds the integer IDs of custom XML attributes, each a public static final int with the 0x7f01
 * prefix: in Android's resource ID layout 0x7f is the application package byte and 0x01 the
 * attribute type byte. The 200 constants lie within 0x7f010000 (cellWidth) and 0x7f0100c7
 * (selectorDrawable) and are listed by name, not by value. When attributes are read through
 * obtainStyledAttributes, the returned TypedArray is indexed by each attribute's position in the
 * requested array, not by these IDs. No state is shared and no call order applies.
 */
package cn.com.landania.mbank.cc;

/**
 * Holding only compile-time constants, the class is used through static field access; the inlined
 * values mean dependents keep old IDs until recompiled.
 */
public final class R$attr {
    public static final int adBackgroundColor = 0x7f010080;
    public static final int adHiddenAnimation = 0x7f010082;
    public static final int adShowAnimation = 0x7f010081;
    public static final int addAppAndFor = 0x7f010067;
    public static final int align = 0x7f010014;
    public static final int allowSingleTap = 0x7f01007b;
    public static final int alwaysVisible = 0x7f01004e;
    public static final int animateOnClick = 0x7f01007c;
    public static final int backdrawable = 0x7f0100b1;
    /**
     * Names are case-sensitive, so backgroundColor (0x7f010048), bgColor (0x7f010016) and bgcolor
     * (0x7f010074) are three distinct attributes, and setting one in XML does not affect the
     * others.
     */
    public static final int backgroundColor = 0x7f010048;
    public static final int behindOffset = 0x7f0100bd;
    public static final int behindScrollScale = 0x7f0100bf;
    public static final int behindWidth = 0x7f0100be;
    public static final int bgColor = 0x7f010016;
    /**
     * The FiveGears variants fill 0x7f01001a to 0x7f01001e apart from their plain counterparts
     * with no single offset between them: bgColor is 0x7f010016 and its variant 0x7f01001c (six
     * apart), while showLeftBorder is 0x7f01000e and its variant 0x7f01001a (twelve apart).
     */
    public static final int bgColorFiveGears = 0x7f01001c;
    public static final int bgcolor = 0x7f010074;
    public static final int bkgg_frameid = 0x7f0100ad;
    public static final int bordercolor = 0x7f010076;
    public static final int bottomOffset = 0x7f010079;
    public static final int buttonType = 0x7f010026;
    public static final int cellCursorEnable = 0x7f010007;
    public static final int cellHeight = 0x7f010001;
    public static final int cellSpaceingExtra = 0x7f010036;
    public static final int cellSpaceingMultiplier = 0x7f010037;
    /**
     * cellWidth holds 0x7f010000, the lowest attribute ID here, with cellHeight next at
     * 0x7f010001.
     */
    public static final int cellWidth = 0x7f010000;
    public static final int checked = 0x7f01001f;
    public static final int cjtjItemHeight = 0x7f010088;
    public static final int cjtjItemPaddingBetweenTwo = 0x7f010087;
    public static final int cjtjItemPaddingBottom = 0x7f010086;
    /**
     * The eight cjtjItem attributes fill 0x7f010083 to 0x7f01008a, but not in name order:
     * PaddingLeft, Right, Top and Bottom come first (0x83 to 0x86), then PaddingBetweenTwo,
     * Height, Width and TextSize.
     */
    public static final int cjtjItemPaddingLeft = 0x7f010083;
    public static final int cjtjItemPaddingRight = 0x7f010084;
    public static final int cjtjItemPaddingTop = 0x7f010085;
    public static final int cjtjItemTextSize = 0x7f01008a;
    public static final int cjtjItemWidth = 0x7f010089;
    public static final int col = 0x7f010028;
    public static final int colPadding = 0x7f010012;
    public static final int componentId = 0x7f01009b;
    public static final int content = 0x7f01007e;
    public static final int contentTriggerScroll = 0x7f01007f;
    public static final int contextMenuId = 0x7f010070;
    public static final int contextMenuName = 0x7f01006f;
    public static final int cookieFlag = 0x7f010068;
    public static final int cursorColor = 0x7f010006;
    public static final int cursorLineColor = 0x7f01003a;
    public static final int cursorMode = 0x7f010039;
    public static final int cursorOn = 0x7f010005;
    public static final int curveperiod = 0x7f01008c;
    public static final int curvetype = 0x7f01008b;
    public static final int dbxgType = 0x7f010096;
    public static final int defaultScreen = 0x7f010060;
    public static final int dottedLineWidth = 0x7f010029;
    public static final int drawLine_colors = 0x7f0100ac;
    public static final int drawLine_lineWidth = 0x7f0100ab;
    public static final int dupScale = 0x7f010042;
    public static final int enableFastScroll = 0x7f01006c;
    public static final int fadeDegree = 0x7f0100c5;
    public static final int fadeEnabled = 0x7f0100c4;
    public static final int fillcolor = 0x7f010077;
    public static final int fixCount = 0x7f010003;
    public static final int fontZoom = 0x7f010066;
    public static final int fontcolor = 0x7f010078;
    public static final int frameAlign = 0x7f010046;
    public static final int frameColor = 0x7f010047;
    public static final int frameid = 0x7f01008e;
    public static final int gracolor = 0x7f010075;
    /**
     * graphTextSize, graphTextColor and graphLineWidth run 0x7f010051 to 0x7f010053 in that order.
     */
    public static final int graphLineWidth = 0x7f010053;
    public static final int graphTextColor = 0x7f010052;
    public static final int graphTextSize = 0x7f010051;
    public static final int gridColor = 0x7f01002f;
    public static final int gridType = 0x7f01002b;
    public static final int groupNameResourceId = 0x7f01008f;
    public static final int groupOneIdResourceId = 0x7f010091;
    public static final int groupOneNameResourceId = 0x7f010090;
    public static final int groupTwoIdResourceId = 0x7f010093;
    public static final int groupTwoNameResourceId = 0x7f010092;
    public static final int groupType = 0x7f01009c;
    public static final int handle = 0x7f01007d;
    public static final int hasFrameBorder = 0x7f01004b;
    public static final int headdrawable = 0x7f0100b2;
    public static final int headerNameWidth = 0x7f010002;
    public static final int headersColor = 0x7f010008;
    public static final int headersSize = 0x7f010009;
    /**
     * hiddenVerticalIndex is 0x7f010030 and hiddenHorizontalIndex 0x7f010031, while
     * hiddenScaleIndex sits apart at 0x7f010045.
     */
    public static final int hiddenHorizontalIndex = 0x7f010031;
    public static final int hiddenScaleIndex = 0x7f010045;
    public static final int hiddenVerticalIndex = 0x7f010030;
    public static final int horizontalScroll = 0x7f010050;
    public static final int hq_news_line_height = 0x7f010071;
    public static final int hq_news_source_textsize = 0x7f010073;
    public static final int hq_news_title_textsize = 0x7f010072;
    public static final int imeExtractEnterAnimation = 0x7f010062;
    public static final int imeExtractExitAnimation = 0x7f010063;
    public static final int imeFullscreenBackground = 0x7f010061;
    public static final int indentation = 0x7f010049;
    public static final int inflatedId = 0x7f010064;
    public static final int inflatedLayoutId = 0x7f010097;
    public static final int isMax = 0x7f010034;
    public static final int isRestoreButton = 0x7f010004;
    public static final int isSubButtonSameWidth = 0x7f01005d;
    public static final int isSubButtonWithHeight = 0x7f01005e;
    public static final int itemLinkMenuId = 0x7f01005f;
    /**
     * itemPadding through itemPaddingBottom run 0x7f010056 to 0x7f01005a in the order all, left,
     * right, top, bottom, followed by itemTextColor and itemTextSize; the toolBar_ versions repeat
     * the same seven at 0x7f0100a2 to 0x7f0100a8, exactly 0x4c higher, while
     * toolBar_itemBackground and toolBar_itemTextLargeSize have no plain partner.
     */
    public static final int itemPadding = 0x7f010056;
    public static final int itemPaddingBottom = 0x7f01005a;
    public static final int itemPaddingLeft = 0x7f010057;
    public static final int itemPaddingRight = 0x7f010058;
    public static final int itemPaddingTop = 0x7f010059;
    public static final int itemTextColor = 0x7f01005b;
    public static final int itemTextSize = 0x7f01005c;
    public static final int item_layout = 0x7f01006b;
    public static final int leftid = 0x7f0100b4;
    public static final int lineColor = 0x7f01000a;
    public static final int lineWidth = 0x7f01000b;
    /**
     * listPreferredItemHeight, textAppearanceLarge (0x7f0100b6), textColorPrimary (0x7f0100b7),
     * textColorHint (0x7f0100b9) and orientation (0x7f010035) share names with framework
     * attributes but carry this package's 0x7f prefix, so they are separate from the
     * android.R.attr entries, whose IDs start with 0x01.
     */
    public static final int listPreferredItemHeight = 0x7f0100b8;
    public static final int maxScaleLength = 0x7f01003f;
    public static final int menuid = 0x7f010023;
    public static final int menuimage = 0x7f010021;
    public static final int menutext = 0x7f010022;
    public static final int mode = 0x7f0100ba;
    public static final int myTextColor = 0x7f0100b5;
    public static final int newLineIndex = 0x7f010038;
    public static final int newsItemLayout = 0x7f01009a;
    public static final int noticeMode = 0x7f010020;
    public static final int offset = 0x7f01002c;
    public static final int orientation = 0x7f010035;
    public static final int padding_max_height = 0x7f010032;
    public static final int padding_min_height = 0x7f010033;
    public static final int pageTag = 0x7f01009d;
    public static final int pageid = 0x7f01008d;
    public static final int permissionBite = 0x7f0100a0;
    public static final int popTipInterval = 0x7f01006d;
    public static final int popTipItemCount = 0x7f01006e;
    public static final int radius = 0x7f01003b;
    public static final int reference = 0x7f01002d;
    public static final int referenceCtrlId = 0x7f010094;
    public static final int referenceWidth = 0x7f01002e;
    public static final int requestRows = 0x7f010015;
    public static final int requestRowsFiveGears = 0x7f01001b;
    public static final int requestUrl = 0x7f010099;
    public static final int rightid = 0x7f0100b3;
    public static final int roundX = 0x7f01004c;
    public static final int roundY = 0x7f01004d;
    public static final int row = 0x7f010027;
    public static final int rowPadding = 0x7f010013;
    public static final int scaleAlign = 0x7f01003c;
    public static final int scaleOrientation = 0x7f01003d;
    public static final int scroll = 0x7f0100b0;
    public static final int scrollAnimation = 0x7f01004f;
    public static final int scrollable = 0x7f010054;
    public static final int selectorDrawable = 0x7f0100c7;
    public static final int selectorEnabled = 0x7f0100c6;
    public static final int shadowDrawable = 0x7f0100c2;
    public static final int shadowWidth = 0x7f0100c3;
    public static final int showHorizontalLine = 0x7f01000d;
    public static final int showLeftAngle = 0x7f010017;
    public static final int showLeftAngleFiveGears = 0x7f01001d;
    public static final int showLeftBorder = 0x7f01000e;
    public static final int showLeftBorderFiveGears = 0x7f01001a;
    public static final int showRightAngle = 0x7f010018;
    public static final int showRightAngleFiveGears = 0x7f01001e;
    /**
     * showSacleCount (0x7f010041) and totalSacleCount (0x7f010040) must be written exactly as
     * spelled here in XML, since an attribute is found only by its declared name.
     */
    public static final int showSacleCount = 0x7f010041;
    public static final int showTopBorder = 0x7f01000f;
    public static final int showVerticalLine = 0x7f01000c;
    public static final int singleColor = 0x7f010043;
    public static final int singleTextColor = 0x7f010044;
    public static final int solidLineWidth = 0x7f01002a;
    public static final int sortable = 0x7f010069;
    public static final int statCQ = 0x7f010024;
    public static final int statCQG = 0x7f010025;
    public static final int tableType = 0x7f01006a;
    public static final int textAppearanceLarge = 0x7f0100b6;
    public static final int textColorHint = 0x7f0100b9;
    public static final int textColorPrimary = 0x7f0100b7;
    public static final int textId = 0x7f010098;
    public static final int textSize = 0x7f01003e;
    public static final int timeout = 0x7f010055;
    public static final int title = 0x7f0100af;
    public static final int toolBar_itemBackground = 0x7f0100a9;
    public static final int toolBar_itemPadding = 0x7f0100a2;
    public static final int toolBar_itemPaddingBottom = 0x7f0100a6;
    public static final int toolBar_itemPaddingLeft = 0x7f0100a3;
    public static final int toolBar_itemPaddingRight = 0x7f0100a4;
    public static final int toolBar_itemPaddingTop = 0x7f0100a5;
    public static final int toolBar_itemTextColor = 0x7f0100a7;
    public static final int toolBar_itemTextLargeSize = 0x7f0100aa;
    public static final int toolBar_itemTextSize = 0x7f0100a8;
    public static final int topOffset = 0x7f01007a;
    public static final int totalSacleCount = 0x7f010040;
    public static final int touchModeAbove = 0x7f0100c0;
    public static final int touchModeBehind = 0x7f0100c1;
    public static final int transType = 0x7f01009e;
    public static final int type = 0x7f0100ae;
    public static final int url = 0x7f010065;
    public static final int valuesColor = 0x7f010010;
    public static final int valuesSize = 0x7f010011;
    public static final int verticalDecile = 0x7f010019;
    /**
     * viewAbove through selectorDrawable form one unbroken run from 0x7f0100bb to 0x7f0100c7:
     * viewAbove, viewBehind, behindOffset, behindWidth, behindScrollScale, touchModeAbove,
     * touchModeBehind, shadowDrawable, shadowWidth, fadeEnabled, fadeDegree, selectorEnabled,
     * selectorDrawable, with mode directly before it at 0x7f0100ba.
     */
    public static final int viewAbove = 0x7f0100bb;
    public static final int viewBehind = 0x7f0100bc;
    public static final int whoseHead = 0x7f0100a1;
    public static final int wrap = 0x7f01004a;
    public static final int wydg_url = 0x7f01009f;
    /**
     * xuanGuType comes last by name but holds the mid-range value 0x7f010095, between
     * referenceCtrlId at 0x7f010094 and dbxgType at 0x7f010096.
     */
    public static final int xuanGuType = 0x7f010095;
}
