/*
 * Stand-in for WeekCalendar's OnWeekChangeListener (noman.weekcalendar.listener), a library no
 * registry serves. Days are given as epoch milliseconds of their start.
 */
package noman.weekcalendar.listener;

public interface OnWeekChangeListener {
    void onWeekChange(long firstDayOfNewWeek, long lastDayOfNewWeek, boolean forward);
}
