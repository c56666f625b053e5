package com.cyverex;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int background_dark = 2131099677;

    public static int background_light = 2131099680;

    public static int error = 2131099698;

    public static int note_blue = 2131099717;

    public static int note_brown = 2131099718;

    public static int note_dark = 2131099719;

    public static int note_default = 2131099720;

    public static int note_gray = 2131099721;

    public static int note_green = 2131099722;

    public static int note_orange = 2131099723;

    public static int note_pink = 2131099724;

    public static int note_purple = 2131099725;

    public static int note_red = 2131099726;

    public static int note_teal = 2131099727;

    public static int note_yellow = 2131099728;

    public static int primary = 2131099731;

    public static int primary_dark = 2131099732;

    public static int primary_light = 2131099735;

    public static int secondary = 2131099744;

    public static int success = 2131099749;

    public static int surface_dark = 2131099750;

    public static int surface_light = 2131099751;

    public static int text_primary_dark = 2131099758;

    public static int text_primary_light = 2131099759;

    public static int text_secondary_dark = 2131099760;

    public static int text_secondary_light = 2131099761;

    public static int warning = 2131099766;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_calculator_foreground = 2131230816;

    public static int ic_launcher_background = 2131230823;

    public static int ic_launcher_foreground = 2131230824;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_calculator = 2131558400;

    public static int ic_calculator_round = 2131558401;

    public static int ic_launcher = 2131558402;

    public static int ic_launcher_round = 2131558403;
  }

  public static final class string {
    private string() {}

    public static int about = 2131623963;

    public static int add_folder = 2131623964;

    public static int all_folders = 2131623965;

    public static int all_notes = 2131623966;

    public static int app_name = 2131623968;

    public static int appearance = 2131623969;

    public static int biometric_negative = 2131623970;

    public static int biometric_subtitle = 2131623971;

    public static int biometric_title = 2131623972;

    public static int calculator_name = 2131623977;

    public static int cancel = 2131623985;

    public static int change_pin = 2131623986;

    public static int cloud_sync = 2131623989;

    public static int color_blue = 2131623991;

    public static int color_brown = 2131623992;

    public static int color_dark = 2131623993;

    public static int color_default = 2131623994;

    public static int color_gray = 2131623995;

    public static int color_green = 2131623996;

    public static int color_orange = 2131623997;

    public static int color_pink = 2131623998;

    public static int color_purple = 2131623999;

    public static int color_red = 2131624000;

    public static int color_teal = 2131624001;

    public static int color_yellow = 2131624002;

    public static int confirm_pin = 2131624004;

    public static int create_pin = 2131624005;

    public static int delete = 2131624040;

    public static int delete_note = 2131624041;

    public static int delete_note_confirm = 2131624042;

    public static int edit_note = 2131624045;

    public static int enable_biometric = 2131624046;

    public static int enable_sync = 2131624047;

    public static int enter_pin = 2131624048;

    public static int error_generic = 2131624049;

    public static int error_network = 2131624050;

    public static int error_sync = 2131624051;

    public static int folder_name = 2131624060;

    public static int folders = 2131624061;

    public static int language = 2131624067;

    public static int last_sync = 2131624068;

    public static int never_synced = 2131624071;

    public static int new_note = 2131624072;

    public static int no_folder = 2131624073;

    public static int no_notes = 2131624074;

    public static int no_notes_hint = 2131624075;

    public static int note_content_hint = 2131624077;

    public static int note_title_hint = 2131624078;

    public static int pin_hint = 2131624081;

    public static int pin_mismatch = 2131624082;

    public static int pin_too_short = 2131624083;

    public static int privacy_policy = 2131624084;

    public static int save = 2131624087;

    public static int search_notes = 2131624090;

    public static int security = 2131624091;

    public static int settings = 2131624093;

    public static int setup_anonymous = 2131624094;

    public static int setup_anonymous_desc = 2131624095;

    public static int setup_cloud = 2131624096;

    public static int setup_cloud_desc = 2131624097;

    public static int setup_subtitle = 2131624098;

    public static int setup_title = 2131624099;

    public static int stealth_mode = 2131624102;

    public static int stealth_mode_desc = 2131624103;

    public static int sync_now = 2131624106;

    public static int use_fingerprint = 2131624123;

    public static int version = 2131624124;

    public static int wrong_pin = 2131624125;
  }

  public static final class style {
    private style() {}

    public static int Theme_CyveRex = 2131689741;
  }

  public static final class xml {
    private xml() {}

    public static int data_extraction_rules = 2131820544;
  }
}
