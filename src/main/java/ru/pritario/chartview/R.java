package ru.pritario.chartview;

public final class R
{
	private R()
	{
	}

	public static final class attr
	{
		public static final int chart_backgroundHint = 0x7f0400a4;
		public static final int chart_darken = 0x7f0400a5;
		public static final int chart_foregroundColor = 0x7f0400a6;
		public static final int chart_frameColor = 0x7f0400a7;
		public static final int chart_guidesColor = 0x7f0400a8;
		public static final int chart_guidesNumber = 0x7f0400a9;
		public static final int chart_guidesWidth = 0x7f0400aa;
		public static final int chart_labelsColor = 0x7f0400ab;
		public static final int chart_labelsDotColor = 0x7f0400ac;
		public static final int chart_labelsTextSize = 0x7f0400ad;
		public static final int chart_lineWidth = 0x7f0400ae;
		public static final int chart_pie_maxTextSize = 0x7f0400af;
		public static final int chart_pie_minTextSize = 0x7f0400b0;
		public static final int chart_pointRadius = 0x7f0400b1;
		public static final int chart_selectionColor = 0x7f0400b2;
		public static final int chart_selectionMask = 0x7f0400b3;
		public static final int chart_selectionWidth = 0x7f0400b4;

		private attr()
		{
		}
	}

	public static final class color
	{
		public static final int accent = 0x7f060019;
		public static final int action_bar = 0x7f06001c;
		public static final int action_bar_night = 0x7f06001d;
		public static final int background = 0x7f060020;
		public static final int background_night = 0x7f06002b;
		public static final int chart_guides = 0x7f06004b;
		public static final int chart_guides_night = 0x7f06004c;
		public static final int chart_labels = 0x7f06004d;
		public static final int chart_labels_night = 0x7f06004e;
		public static final int chart_selection_mask = 0x7f06004f;
		public static final int chart_selection_mask_night = 0x7f060050;
		public static final int finder_foreground = 0x7f060090;
		public static final int finder_foreground_night = 0x7f060091;
		public static final int finder_frame = 0x7f060092;
		public static final int finder_frame_night = 0x7f060093;
		public static final int nav_bar = 0x7f06028e;
		public static final int nav_bar_night = 0x7f06028f;
		public static final int popup = 0x7f060293;
		public static final int popup_night = 0x7f060294;
		public static final int primary = 0x7f060295;
		public static final int primaryDark = 0x7f060296;
		public static final int status_bar = 0x7f0602ab;
		public static final int status_bar_night = 0x7f0602ac;
		public static final int text = 0x7f0602b3;
		public static final int text_highlight = 0x7f0602b5;
		public static final int text_highlight_night = 0x7f0602b6;
		public static final int text_night = 0x7f0602ba;
		public static final int window = 0x7f0602d9;
		public static final int window_night = 0x7f0602da;

		private color()
		{
		}
	}

	public static final class dimen
	{
		public static final int source_checked_left = 0x7f07028a;
		public static final int source_checked_right = 0x7f07028b;
		public static final int source_unchecked_left = 0x7f07028c;
		public static final int source_unchecked_right = 0x7f07028d;

		private dimen()
		{
		}
	}

	public static final class drawable
	{
		public static final int handle = 0x7f0800be;
		public static final int handle_overlay = 0x7f0800bf;
		public static final int ic_check = 0x7f0800cf;
		public static final int ic_chevron_right = 0x7f0800d3;
		public static final int ic_night_mode = 0x7f0800fd;
		public static final int ic_zoom_out = 0x7f080115;
		public static final int popup_background = 0x7f080162;
		public static final int round_corners_overlay = 0x7f080166;
		public static final int source_bg = 0x7f08016a;

		private drawable()
		{
		}
	}

	public static final class id
	{
		public static final int chart_apps = 0x7f0a00a4;
		public static final int chart_details_finder_view = 0x7f0a00a5;
		public static final int chart_details_layout = 0x7f0a00a6;
		public static final int chart_details_range = 0x7f0a00a7;
		public static final int chart_details_title = 0x7f0a00a8;
		public static final int chart_details_view = 0x7f0a00a9;
		public static final int chart_finder_view = 0x7f0a00aa;
		public static final int chart_followers = 0x7f0a00ab;
		public static final int chart_interactions = 0x7f0a00ac;
		public static final int chart_layout = 0x7f0a00ad;
		public static final int chart_messages = 0x7f0a00af;
		public static final int chart_popup_arrow = 0x7f0a00b1;
		public static final int chart_popup_source_name = 0x7f0a00b2;
		public static final int chart_popup_source_percent = 0x7f0a00b3;
		public static final int chart_popup_source_value = 0x7f0a00b4;
		public static final int chart_popup_sources = 0x7f0a00b5;
		public static final int chart_popup_title = 0x7f0a00b6;
		public static final int chart_range = 0x7f0a00b7;
		public static final int chart_sources = 0x7f0a00b8;
		public static final int chart_title = 0x7f0a00b9;
		public static final int chart_view = 0x7f0a00ba;
		public static final int chart_views = 0x7f0a00bb;
		public static final int charts_content_area = 0x7f0a00bd;
		public static final int charts_list = 0x7f0a00be;
		public static final int charts_scroll = 0x7f0a00bf;
		public static final int detail_title_layout = 0x7f0a0109;
		public static final int menu_night_mode = 0x7f0a01c1;
		public static final int title_layout = 0x7f0a02e0;

		private id()
		{
		}
	}

	public static final class layout
	{
		public static final int chart_popup = 0x7f0d002c;
		public static final int chart_popup_item = 0x7f0d002d;
		public static final int chart_source_item = 0x7f0d002e;
		public static final int chart_source_popup = 0x7f0d002f;
		public static final int chart_widget = 0x7f0d0030;
		public static final int charts_activity = 0x7f0d0031;

		private layout()
		{
		}
	}

	public static final class menu
	{
		public static final int night_mode = 0x7f0f0011;

		private menu()
		{
		}
	}

	public static final class mipmap
	{
		public static final int ic_launcher = 0x7f100006;

		private mipmap()
		{
		}
	}

	public static final class string
	{
		public static final int all = 0x7f13002c;
		public static final int app_name = 0x7f13002f;
		public static final int chart_title_apps = 0x7f130044;
		public static final int chart_title_followers = 0x7f130045;
		public static final int chart_title_interactions = 0x7f130046;
		public static final int chart_title_messages = 0x7f130047;
		public static final int chart_title_views = 0x7f130048;
		public static final int charts_title = 0x7f130049;
		public static final int menu_night_mode = 0x7f1300e0;
		public static final int zoom_out = 0x7f13018c;

		private string()
		{
		}
	}

	public static final class style
	{
		public static final int ActionBar = 0x7f140000;
		public static final int AppTheme = 0x7f14000b;
		public static final int Chart = 0x7f140121;
		public static final int Chart_Finder = 0x7f140122;
		public static final int Chart_Layout = 0x7f140123;
		public static final int Chart_Popup = 0x7f140124;
		public static final int Chart_Range = 0x7f140125;
		public static final int Chart_Sources = 0x7f140126;
		public static final int Chart_Title = 0x7f140127;
		public static final int Chart_TitlesLayout = 0x7f140128;
		public static final int Chart_View = 0x7f140129;

		private style()
		{
		}
	}

	public static final class styleable
	{
		public static final int BaseChartView_chart_backgroundHint = 0x00000000;
		public static final int BaseChartView_chart_darken = 0x00000001;
		public static final int BaseChartView_chart_lineWidth = 0x00000002;
		public static final int BaseChartView_chart_pie_maxTextSize = 0x00000003;
		public static final int BaseChartView_chart_pie_minTextSize = 0x00000004;
		public static final int BaseChartView_chart_pointRadius = 0x00000005;
		public static final int BaseChartView_chart_selectionColor = 0x00000006;
		public static final int BaseChartView_chart_selectionMask = 0x00000007;
		public static final int BaseChartView_chart_selectionWidth = 0x00000008;
		public static final int ChartFinderView_chart_foregroundColor = 0x00000000;
		public static final int ChartFinderView_chart_frameColor = 0x00000001;
		public static final int ChartView_chart_guidesColor = 0x00000000;
		public static final int ChartView_chart_guidesNumber = 0x00000001;
		public static final int ChartView_chart_guidesWidth = 0x00000002;
		public static final int ChartView_chart_labelsColor = 0x00000003;
		public static final int ChartView_chart_labelsDotColor = 0x00000004;
		public static final int ChartView_chart_labelsTextSize = 0x00000005;
		public static final int[] BaseChartView = {
			0x7f0400a4, 0x7f0400a5, 0x7f0400ae, 0x7f0400af,
			0x7f0400b0, 0x7f0400b1, 0x7f0400b2, 0x7f0400b3,
			0x7f0400b4
		};
		public static final int[] ChartFinderView = {
			0x7f0400a6, 0x7f0400a7
		};
		public static final int[] ChartView = {
			0x7f0400a8, 0x7f0400a9, 0x7f0400aa, 0x7f0400ab,
			0x7f0400ac, 0x7f0400ad
		};

		private styleable()
		{
		}
	}
}
