/*
 * Stand-in for WeekCalendar's OnDateClickListener (noman.weekcalendar.listener), a library no
 * registry serves. The tapped day is given as epoch milliseconds of its start.
 */
package noman.weekcalendar.listener;

public interface OnDateClickListener {
    void onDateClick(long dates);
}
