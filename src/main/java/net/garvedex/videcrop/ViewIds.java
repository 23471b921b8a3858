/*
 * Re-exports view and resource ids from the generated R.id class as public static final int
 * fields, so code can refer to them as ViewIds.name. Each field is assigned once, from the R.id
 * entry of the same name, when the class initialises, so within one build the two always hold
 * equal values. The class holds no other state and no methods.
 */
package net.garvedex.videcrop;

/**
 * Declared final so it cannot be subclassed. It declares no constructor, so Java supplies a
 * default one, though every member is static and none needs an instance.
 */
public final class ViewIds {

	/**
	 * Every entry below must name an id present in the merged R.id at build time. Removing or
	 * renaming an id in a layout or dependency stops this class compiling until the matching line
	 * is changed.
	 */
	public static final int aspectMenu = R.id.aspectMenu;
	public static final int blocking = R.id.blocking;
	public static final int chronometer = R.id.chronometer;
	public static final int forever = R.id.forever;
	public static final int notification_background = R.id.notification_background;
	public static final int notification_main_column = R.id.notification_main_column;
	/**
	 * The numbers come from resource generation and can differ between builds, so use or compare
	 * them only within a running app and never persist them.
	 */
	public static final int time = R.id.time;
	/**
	 * In this run, from cropVideoView through tvProgress, each constant name matches an identical
	 * R.id name. Keep that pairing when adding entries, since nothing else checks that a constant
	 * points at the id its name suggests.
	 */
	public static final int cropVideoView = R.id.cropVideoView;
	public static final int cropView = R.id.cropView;
	public static final int ivAspectRatio = R.id.ivAspectRatio;
	public static final int ivDone = R.id.ivDone;
	public static final int ivPlay = R.id.ivPlay;
	public static final int pbCropProgress = R.id.pbCropProgress;
	public static final int playerView = R.id.playerView;
	public static final int squa = R.id.squa;
	public static final int text = R.id.text;
	public static final int tmbProgress = R.id.tmbProgress;
	public static final int tvCropProgress = R.id.tvCropProgress;
	public static final int tvDuration = R.id.tvDuration;
	public static final int tvProgress = R.id.tvProgress;
	/**
	 * From here on the ids are listed in sorted name order, from action_bar to zoom. Inserting new
	 * ids in place keeps them easy to find.
	 */
	public static final int action_bar = R.id.action_bar;
	public static final int action_bar_activity_content = R.id.action_bar_activity_content;
	public static final int action_bar_container = R.id.action_bar_container;
	public static final int action_bar_root = R.id.action_bar_root;
	public static final int action_bar_spinner = R.id.action_bar_spinner;
	public static final int action_bar_subtitle = R.id.action_bar_subtitle;
	public static final int action_bar_title = R.id.action_bar_title;
	public static final int action_container = R.id.action_container;
	public static final int action_context_bar = R.id.action_context_bar;
	public static final int action_divider = R.id.action_divider;
	public static final int action_image = R.id.action_image;
	public static final int action_menu_divider = R.id.action_menu_divider;
	public static final int action_menu_presenter = R.id.action_menu_presenter;
	public static final int action_mode_bar = R.id.action_mode_bar;
	public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;
	public static final int action_mode_close_button = R.id.action_mode_close_button;
	public static final int action_text = R.id.action_text;
	public static final int actions = R.id.actions;
	public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;
	public static final int add = R.id.add;
	public static final int alertTitle = R.id.alertTitle;
	public static final int async = R.id.async;
	public static final int barrier = R.id.barrier;
	public static final int bottom = R.id.bottom;
	public static final int buttonPanel = R.id.buttonPanel;
	public static final int chains = R.id.chains;
	public static final int checkbox = R.id.checkbox;
	public static final int clBottomMenu = R.id.clBottomMenu;
	public static final int content = R.id.content;
	public static final int contentPanel = R.id.contentPanel;
	public static final int custom = R.id.custom;
	public static final int customPanel = R.id.customPanel;
	public static final int decor_content_parent = R.id.decor_content_parent;
	public static final int default_activity_button = R.id.default_activity_button;
	public static final int dimensions = R.id.dimensions;
	public static final int direct = R.id.direct;
	public static final int divider = R.id.divider;
	public static final int edit_query = R.id.edit_query;
	public static final int end = R.id.end;
	/**
	 * Ids such as exo_play or search_button come through the same R.id class as the app's own ids,
	 * so they resolve only when the resources defining them are merged into the build.
	 */
	public static final int exo_artwork = R.id.exo_artwork;
	public static final int exo_content_frame = R.id.exo_content_frame;
	public static final int exo_controller = R.id.exo_controller;
	public static final int exo_controller_placeholder = R.id.exo_controller_placeholder;
	public static final int exo_duration = R.id.exo_duration;
	public static final int exo_ffwd = R.id.exo_ffwd;
	public static final int exo_next = R.id.exo_next;
	public static final int exo_overlay = R.id.exo_overlay;
	public static final int exo_pause = R.id.exo_pause;
	public static final int exo_play = R.id.exo_play;
	public static final int exo_position = R.id.exo_position;
	public static final int exo_prev = R.id.exo_prev;
	public static final int exo_progress = R.id.exo_progress;
	public static final int exo_repeat_toggle = R.id.exo_repeat_toggle;
	public static final int exo_rew = R.id.exo_rew;
	public static final int exo_shuffle = R.id.exo_shuffle;
	public static final int exo_shutter = R.id.exo_shutter;
	public static final int exo_subtitles = R.id.exo_subtitles;
	public static final int expand_activities_button = R.id.expand_activities_button;
	public static final int expanded_menu = R.id.expanded_menu;
	public static final int fill = R.id.fill;
	public static final int fit = R.id.fit;
	public static final int fixed_height = R.id.fixed_height;
	public static final int fixed_width = R.id.fixed_width;
	public static final int gone = R.id.gone;
	public static final int group_divider = R.id.group_divider;
	public static final int home = R.id.home;
	public static final int icon = R.id.icon;
	public static final int icon_group = R.id.icon_group;
	public static final int image = R.id.image;
	public static final int info = R.id.info;
	public static final int invisible = R.id.invisible;
	public static final int italic = R.id.italic;
	/**
	 * Each constant is a plain int. Passing it to findViewById returns null when the current
	 * layout has no view with that id.
	 */
	public static final int iv16by9 = R.id.iv16by9;
	public static final int iv4by3 = R.id.iv4by3;
	public static final int ivAspectLandscape = R.id.ivAspectLandscape;
	public static final int ivAspectPortrait = R.id.ivAspectPortrait;
	public static final int ivCustom = R.id.ivCustom;
	public static final int ivSquare = R.id.ivSquare;
	public static final int left = R.id.left;
	public static final int line1 = R.id.line1;
	public static final int line3 = R.id.line3;
	public static final int listMode = R.id.listMode;
	public static final int list_item = R.id.list_item;
	public static final int message = R.id.message;
	public static final int multiply = R.id.multiply;
	public static final int none = R.id.none;
	public static final int normal = R.id.normal;
	public static final int notification_main_column_container = R.id.notification_main_column_container;
	public static final int off = R.id.off;
	public static final int on = R.id.on;
	public static final int onTouch = R.id.onTouch;
	public static final int packed = R.id.packed;
	public static final int parent = R.id.parent;
	public static final int parentPanel = R.id.parentPanel;
	public static final int percent = R.id.percent;
	public static final int progress_circular = R.id.progress_circular;
	public static final int progress_horizontal = R.id.progress_horizontal;
	public static final int radio = R.id.radio;
	public static final int right = R.id.right;
	public static final int right_icon = R.id.right_icon;
	public static final int right_side = R.id.right_side;
	public static final int screen = R.id.screen;
	public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;
	public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;
	public static final int scrollView = R.id.scrollView;
	public static final int search_badge = R.id.search_badge;
	public static final int search_bar = R.id.search_bar;
	public static final int search_button = R.id.search_button;
	public static final int search_close_btn = R.id.search_close_btn;
	public static final int search_edit_frame = R.id.search_edit_frame;
	public static final int search_go_btn = R.id.search_go_btn;
	public static final int search_mag_icon = R.id.search_mag_icon;
	public static final int search_plate = R.id.search_plate;
	public static final int search_src_text = R.id.search_src_text;
	public static final int search_voice_btn = R.id.search_voice_btn;
	public static final int select_dialog_listview = R.id.select_dialog_listview;
	public static final int shortcut = R.id.shortcut;
	public static final int spacer = R.id.spacer;
	public static final int split_action_bar = R.id.split_action_bar;
	public static final int spread = R.id.spread;
	public static final int spread_inside = R.id.spread_inside;
	/**
	 * src_atop, src_in and src_over are resource ids like the others, not PorterDuff.Mode values,
	 * so they cannot stand in for the mode passed to setColorFilter.
	 */
	public static final int src_atop = R.id.src_atop;
	public static final int src_in = R.id.src_in;
	public static final int src_over = R.id.src_over;
	public static final int standard = R.id.standard;
	public static final int start = R.id.start;
	public static final int submenuarrow = R.id.submenuarrow;
	public static final int submit_area = R.id.submit_area;
	public static final int surface_view = R.id.surface_view;
	public static final int tabMode = R.id.tabMode;
	public static final int tag_transition_group = R.id.tag_transition_group;
	public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;
	public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;
	public static final int text2 = R.id.text2;
	public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;
	public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;
	public static final int texture_view = R.id.texture_view;
	public static final int title = R.id.title;
	public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;
	public static final int title_template = R.id.title_template;
	public static final int top = R.id.top;
	public static final int topPanel = R.id.topPanel;
	/**
	 * tvAspect16by9 to tvAspectSquare form their own group under the tv prefix, separate from the
	 * iv-prefixed ids with the same suffixes, and the two sets are distinct ids.
	 */
	public static final int tvAspect16by9 = R.id.tvAspect16by9;
	public static final int tvAspect4by3 = R.id.tvAspect4by3;
	public static final int tvAspectCustom = R.id.tvAspectCustom;
	public static final int tvAspectLandscape = R.id.tvAspectLandscape;
	public static final int tvAspectPortrait = R.id.tvAspectPortrait;
	public static final int tvAspectSquare = R.id.tvAspectSquare;
	public static final int uniform = R.id.uniform;
	public static final int up = R.id.up;
	public static final int wrap = R.id.wrap;
	public static final int wrap_content = R.id.wrap_content;
	/**
	 * This is the last entry. A new id can go anywhere in the body, because each field reads R.id
	 * on its own and field order has no effect on the values.
	 */
	public static final int zoom = R.id.zoom;
}
