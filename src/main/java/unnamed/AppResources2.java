/*
 * Groups integer identifiers into nested holder classes: layout, drawable, color and view-id
 * values as single ints, and attribute sets in Styleable as int arrays, each paired with index
 * constants that share its prefix. No logic runs besides two static initializers, one in Styleable
 * and one in Color2, which assign the fields declared without a value. An index constant is a
 * position in the array with the same prefix, so code holding values ordered like that array can
 * pick one attribute by name rather than by a bare number.
 */
package unnamed;

/**
 * Holds no instance members; every value is a static field of a nested class, read as
 * AppResources2.Layout.toast_layout and so on.
 */
public final class AppResources2 {
	/**
	 * Both values are compile-time constants, so javac copies them into any class that reads them;
	 * after one is changed here, those readers need recompiling to see the new value.
	 */
	public static final class Layout{
		public static final int activity_thirdui=2131427373;
		public static final int toast_layout=2131427512;
	}
	 /**
	  * The same inlining rule as in Layout applies to these six drawable values.
	  */
	 public static final class Drawable2 {
	    
	    public static final int ic_check_white_48dp=2131232499;
	    public static final int ic_clear_white_48dp=2131232501;
	    public static final int ic_error_outline_white_48dp=2131232535;
	    public static final int ic_info_outline_white_48dp=2131232549;
	    public static final int ic_launcher_background=2131232551;	
	    public static final int toast_frame=2131232658;
	  }
	
	 /**
	  * Each int array lists the attribute values for one component, and the int constants with its
	  * prefix give positions within that array, so an array and its constants must stay in step.
	  */
	 public static final class Styleable {
		    /**
		     * These are blank finals, so Java requires each to be assigned exactly once in the
		     * static block below; dropping or repeating an assignment there fails compilation.
		     */
		    public static final int[] CircleImageView;
		    public static final int[] ColorSeekBar;
		    public static final int[] EqualizerView;
		    public static final int[] NumberProgressBar;
		    public static final int[] RippleView;
		    public static final int[] SmoothCheckBox;
			
			/**
			 * Indices 0 to 3 cover all four CircleImageView elements; for example civ_border_width
			 * at 2 selects 0x7f030069.
			 */
			public static final int CircleImageView_civ_border_color=0;
			public static final int CircleImageView_civ_border_overlay=1;
			public static final int CircleImageView_civ_border_width=2;
			public static final int CircleImageView_civ_circle_background_color=3;
			
			
				
			/**
			 * Ten indices for the ten ColorSeekBar elements, in the same order; thumbHeight at 9
			 * selects the last one, 0x7f0301e2.
			 */
			public static final int ColorSeekBar_alphaBarPosition=0;
			public static final int ColorSeekBar_barHeight=1;
			public static final int ColorSeekBar_barMargin=2;
			public static final int ColorSeekBar_bgColor=3;
			public static final int ColorSeekBar_colorBarPosition=4;
			public static final int ColorSeekBar_colorSeeds=5;
			public static final int ColorSeekBar_isVertical=6;
			public static final int ColorSeekBar_maxPosition=7;
			public static final int ColorSeekBar_showAlphaBar=8;
			public static final int ColorSeekBar_thumbHeight=9;
			
			
			
			/**
			 * EqualizerView has eight elements, so 7 is the highest valid index;
			 * runInBatterySaveMode at 7 selects 0x7f03018b.
			 */
			public static final int EqualizerView_animationDuration=0;
			public static final int EqualizerView_animationValueCount = 1;
			public static final int EqualizerView_barColor=2;
			public static final int EqualizerView_barCount=3;
			public static final int EqualizerView_barWidth=4;
			public static final int EqualizerView_marginLeft=5;
			public static final int EqualizerView_marginRight=6;
			public static final int EqualizerView_runInBatterySaveMode=7;
			

			/**
			 * NumberProgressBar's elements run consecutively from 0x7f030178 to 0x7f030181, so
			 * index i selects 0x7f030178 + i; progress_text_offset at 5 gives 0x7f03017d.
			 */
			public static final int NumberProgressBar_progress_current=0;
			public static final int NumberProgressBar_progress_max=1;
			public static final int NumberProgressBar_progress_reached_bar_height=2;
			public static final int NumberProgressBar_progress_reached_color=3;
			public static final int NumberProgressBar_progress_text_color=4;
			public static final int NumberProgressBar_progress_text_offset=5;
			public static final int NumberProgressBar_progress_text_size=6;
			public static final int NumberProgressBar_progress_text_visibility=7;
			public static final int NumberProgressBar_progress_unreached_bar_height=8;
			public static final int NumberProgressBar_progress_unreached_color=9;
			

			/**
			 * RippleView's elements are also consecutive, 0x7f03018c through 0x7f030195, so
			 * rv_ripplePadding at 5 selects 0x7f030191.
			 */
			public static final int RippleView_rv_alpha=0;
			public static final int RippleView_rv_centered=1;
			public static final int RippleView_rv_color=2;
			public static final int RippleView_rv_framerate=3;
			public static final int RippleView_rv_rippleDuration=4;
			public static final int RippleView_rv_ripplePadding=5;
			public static final int RippleView_rv_type=6;
			public static final int RippleView_rv_zoom=7;
			public static final int RippleView_rv_zoomDuration=8;
			public static final int RippleView_rv_zoomScale=9;
			
			
			
			/**
			 * SmoothCheckBox has six elements; duration at 4 selects 0x7f0300ab, the first value
			 * that breaks the run of consecutive ones.
			 */
			public static final int SmoothCheckBox_color_checked=0;
			public static final int SmoothCheckBox_color_tick=1;
			public static final int SmoothCheckBox_color_unchecked=2;
			public static final int SmoothCheckBox_color_unchecked_stroke=3;
			public static final int SmoothCheckBox_duration=4;
			public static final int SmoothCheckBox_stroke_width=5;
			
			
		    

		    /**
		     * The C-style declaration int X[] gives the same int[] type as the fields above; the
		     * nine CirclePageIndicator elements take indices 0 to 8.
		     */
		    public static final int CirclePageIndicator[];
		    /**
		     * Background is 1 and orientation is 0 because the array holds 0x10100c4 first and
		     * 0x10100d4 second; indices follow element order, not the order in which these
		     * constants are declared.
		     */
		    public static final int CirclePageIndicator_android_background = 1;
		    public static final int CirclePageIndicator_android_orientation = 0;
		    public static final int CirclePageIndicator_centered = 2;
		    public static final int CirclePageIndicator_fillColor = 3;
		    public static final int CirclePageIndicator_pageColor = 4;
		    public static final int CirclePageIndicator_radius = 5;
		    public static final int CirclePageIndicator_snap = 6;
		    public static final int CirclePageIndicator_strokeColor = 7;
		    public static final int CirclePageIndicator_strokeWidth = 8;
		    /**
		     * LinePageIndicator has seven elements, indices 0 to 6; selectedColor at 4 selects
		     * 0x7f0301a1, which also sits at index 12 of TitlePageIndicator and index 4 of
		     * UnderlinePageIndicator, so an index is only meaningful with its own array.
		     */
		    public static final int LinePageIndicator[];
		    public static final int LinePageIndicator_android_background = 0;
		    public static final int LinePageIndicator_centered = 1;
		    public static final int LinePageIndicator_gapWidth = 2;
		    public static final int LinePageIndicator_lineWidth = 3;
		    public static final int LinePageIndicator_selectedColor = 4;
		    public static final int LinePageIndicator_strokeWidth = 5;
		    public static final int LinePageIndicator_unselectedColor = 6;
		    /**
		     * SingleTouchView has nine elements; src at 8 selects the last, 0x7f0301ae.
		     */
		    public static final int SingleTouchView[];
		    public static final int SingleTouchView_controlDrawable = 0;
		    public static final int SingleTouchView_controlLocation = 1;
		    public static final int SingleTouchView_degree = 2;
		    public static final int SingleTouchView_editable = 3;
		    public static final int SingleTouchView_frameColor = 4;
		    public static final int SingleTouchView_framePadding = 5;
		    public static final int SingleTouchView_frameWidth = 6;
		    public static final int SingleTouchView_scale = 7;
		    public static final int SingleTouchView_src = 8;
		    /**
		     * Themes holds a single element, so 0 is its only valid index.
		     */
		    public static final int Themes[];
		    public static final int Themes_numberProgressBarStyle = 0;
		    /**
		     * TitlePageIndicator has fifteen elements, indices 0 to 14; topPadding at 14 selects
		     * 0x7f0301fd.
		     */
		    public static final int TitlePageIndicator[];
		    /**
		     * These three are declared in reverse: textSize 0 selects 0x1010095, textColor 1
		     * selects 0x1010098 and background 2 selects 0x10100d4, matching the array's element
		     * order.
		     */
		    public static final int TitlePageIndicator_android_background = 2;
		    public static final int TitlePageIndicator_android_textColor = 1;
		    public static final int TitlePageIndicator_android_textSize = 0;
		    public static final int TitlePageIndicator_clipPadding = 3;
		    public static final int TitlePageIndicator_footerColor = 4;
		    public static final int TitlePageIndicator_footerIndicatorHeight = 5;
		    public static final int TitlePageIndicator_footerIndicatorStyle = 6;
		    public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 7;
		    public static final int TitlePageIndicator_footerLineHeight = 8;
		    public static final int TitlePageIndicator_footerPadding = 9;
		    public static final int TitlePageIndicator_linePosition = 10;
		    public static final int TitlePageIndicator_selectedBold = 11;
		    public static final int TitlePageIndicator_selectedColor = 12;
		    public static final int TitlePageIndicator_titlePadding = 13;
		    public static final int TitlePageIndicator_topPadding = 14;
		    /**
		     * UnderlinePageIndicator has five elements; android_background at 0 selects 0x10100d4,
		     * the same value found at index 1 of CirclePageIndicator and index 2 of
		     * TitlePageIndicator.
		     */
		    public static final int UnderlinePageIndicator[];
		    public static final int UnderlinePageIndicator_android_background = 0;
		    public static final int UnderlinePageIndicator_fadeDelay = 1;
		    public static final int UnderlinePageIndicator_fadeLength = 2;
		    public static final int UnderlinePageIndicator_fades = 3;
		    public static final int UnderlinePageIndicator_selectedColor = 4;
		    /**
		     * Six consecutive values, 0x7f030215 to 0x7f03021a, so index i selects 0x7f030215 + i;
		     * vpiTitlePageIndicatorStyle at 4 gives 0x7f030219.
		     */
		    public static final int ViewPagerIndicator[];
		    public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
		    public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 1;
		    public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 2;
		    public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 3;
		    public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 4;
		    public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 5;

		    /**
		     * Runs once, when Styleable is first initialized. Every array below lists its values
		     * in ascending order, and the index constants above follow that order, so inserting a
		     * value shifts every later index in that set and those constants must be renumbered
		     * with it.
		     */
		    static 
		    {
		        CircleImageView = (new int[] {
		            0x7f030067, 0x7f030068, 0x7f030069, 0x7f03006a
		        });
		        CirclePageIndicator = (new int[] {
		            0x10100c4, 0x10100d4, 0x7f030062, 0x7f0300cd, 0x7f030168, 0x7f030185, 0x7f0301a8, 0x7f0301b6, 
		            0x7f0301b7
		        });
		        ColorSeekBar = (new int[] {
		            0x7f03002b, 0x7f03003e, 0x7f030040, 0x7f030049, 0x7f030075, 0x7f03007e, 0x7f0300f8, 0x7f03015a, 
		            0x7f0301a2, 0x7f0301e2
		        });
		        EqualizerView = (new int[] {
		            0x7f03002d, 0x7f03002e, 0x7f03003c, 0x7f03003d, 0x7f030041, 0x7f030156, 0x7f030157, 0x7f03018b
		        });
		        LinePageIndicator = (new int[] {
		            0x10100d4, 0x7f030062, 0x7f0300e3, 0x7f030148, 0x7f0301a1, 0x7f0301b7, 0x7f030211
		        });
		        NumberProgressBar = (new int[] {
		            0x7f030178, 0x7f030179, 0x7f03017a, 0x7f03017b, 0x7f03017c, 0x7f03017d, 0x7f03017e, 0x7f03017f, 
		            0x7f030180, 0x7f030181
		        });
		        RippleView = (new int[] {
		            0x7f03018c, 0x7f03018d, 0x7f03018e, 0x7f03018f, 0x7f030190, 0x7f030191, 0x7f030192, 0x7f030193, 
		            0x7f030194, 0x7f030195
		        });
		        SingleTouchView = (new int[] {
		            0x7f030096, 0x7f030097, 0x7f03009f, 0x7f0300af, 0x7f0300df, 0x7f0300e0, 0x7f0300e1, 0x7f030196, 
		            0x7f0301ae
		        });
		        SmoothCheckBox = (new int[] {
		            0x7f030080, 0x7f030081, 0x7f030082, 0x7f030083, 0x7f0300ab, 0x7f0301b8
		        });
		        Themes = (new int[] {
		            0x7f030161
		        });
		        TitlePageIndicator = (new int[] {
		            0x1010095, 0x1010098, 0x10100d4, 0x7f03006b, 0x7f0300d8, 0x7f0300d9, 0x7f0300da, 0x7f0300db, 
		            0x7f0300dc, 0x7f0300dd, 0x7f030147, 0x7f0301a0, 0x7f0301a1, 0x7f0301f3, 0x7f0301fd
		        });
		        UnderlinePageIndicator = (new int[] {
		            0x10100d4, 0x7f0300c5, 0x7f0300c6, 0x7f0300c7, 0x7f0301a1
		        });
		        ViewPagerIndicator = (new int[] {
		            0x7f030215, 0x7f030216, 0x7f030217, 0x7f030218, 0x7f030219, 0x7f03021a
		        });
		    }
			  
		  }
	 
	
	 /**
	  * Mixes two kinds of field: the default_ values are compile-time constants copied into
	  * readers, while colorAccent, colorPrimary, colorPrimaryDark and rippelColor are assigned in
	  * a static block and read at run time.
	  */
	 public static final class Color2 { 
	    
	    /**
	     * Because these are assigned in the static block rather than inline, they are not constant
	     * expressions and cannot serve as switch case labels, unlike the default_ fields.
	     */
	    public static final int colorAccent;
	    public static final int colorPrimary;
	    public static final int colorPrimaryDark;	
	    
	    /**
	     * These are nine consecutive values, from 0x7f060043 to 0x7f06004b.
	     */
	    public static final int default_circle_indicator_fill_color = 0x7f060043;
	    public static final int default_circle_indicator_page_color = 0x7f060044;
	    public static final int default_circle_indicator_stroke_color = 0x7f060045;
	    public static final int default_line_indicator_selected_color = 0x7f060046;
	    public static final int default_line_indicator_unselected_color = 0x7f060047;
	    public static final int default_title_indicator_footer_color = 0x7f060048;
	    public static final int default_title_indicator_selected_color = 0x7f060049;
	    public static final int default_title_indicator_text_color = 0x7f06004a;
	    public static final int default_underline_indicator_selected_color = 0x7f06004b;
	    public static final int rippelColor;
	    
	  
	    /**
	     * Assigns each of the four blank finals once; a field left unassigned here would stop the
	     * class from compiling.
	     */
	    static
	    {
	        colorAccent = 0x7f060034;
	        colorPrimary = 0x7f060035;
	        colorPrimaryDark = 0x7f060036;
	        rippelColor = 0x7f060087;
	    }
	  }
	 
	 /**
	  * View id values as compile-time constants, inlined into readers like those in Layout; each
	  * of the seventeen is distinct.
	  */
	 public static final class Id {
		 
		    public static final int bottom = 2131296362;
		    public static final int doubleRipple = 2131296455;
		    public static final int invisible = 2131296538;
		    public static final int left_bottom = 2131296548;
		    public static final int left_top = 2131296549;
		    public static final int none = 2131296592;
		    public static final int pop_editor_recycle_filter_bg = 2131296624;
		    public static final int rectangle = 2131296655;
		    public static final int right_bottom = 2131296659;
		    public static final int right_top = 2131296662;
		    public static final int simpleRipple = 2131296716;
		    public static final int toast_icon = 2131296800;
		    public static final int toast_text = 2131296801;
		    public static final int top = 2131296808;
		    public static final int triangle = 2131296819;
		    public static final int underline = 2131296825;
		    public static final int visible = 2131296884;
		 
	 }

}
