/*
 * Declares a final class holding a single public static integer constant.
 */
package app.statusids;

public final class ErrorStringIds{

    public static final int common_google_play_services_unknown_issue = 2131492943;
}
