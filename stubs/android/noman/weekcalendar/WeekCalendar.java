/*
 * Stand-in for WeekCalendar (noman.weekcalendar.WeekCalendar), a library no registry serves. Only
 * the members the app calls. A row of a previous-week arrow, the seven days of one week as
 * tappable cells, and a next-week arrow, built in code. Days are handled as epoch milliseconds of
 * their start in the default time zone.
 */
package noman.weekcalendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import noman.weekcalendar.listener.OnDateClickListener;
import noman.weekcalendar.listener.OnWeekChangeListener;

public class WeekCalendar extends LinearLayout {

    private final TextView[] dayCells = new TextView[7];
    private final SimpleDateFormat cellFormat = new SimpleDateFormat("EEE\nd", Locale.getDefault());
    private final Calendar weekStart = Calendar.getInstance();
    private long selectedDay = -1;
    private OnWeekChangeListener onWeekChangeListener;
    private OnDateClickListener onDateClickListener;

    public WeekCalendar(Context context, AttributeSet attrs) {
        // The library's own XML attributes, such as its colours, are not read here; attrs only
        // reaches LinearLayout.
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        addView(arrow("<", false));
        for (int i = 0; i < 7; i++) {
            final int index = i;
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, 16, 0, 16);
            cell.setOnClickListener(v -> {
                selectedDay = dayAt(index);
                showDays();
                if (onDateClickListener != null) {
                    onDateClickListener.onDateClick(selectedDay);
                }
            });
            dayCells[i] = cell;
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(arrow(">", true));
        moveToWeekOf(new Date());
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        onWeekChangeListener = listener;
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        onDateClickListener = listener;
    }

    /** Selects the day of this date and shows its week; a null date changes nothing. */
    public void setSelectedate(Date date) {
        if (date == null) {
            return;
        }
        moveToWeekOf(date);
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        selectedDay = dayAt(daysBetween(weekStart, day));
        showDays();
    }

    private TextView arrow(String text, final boolean forward) {
        TextView arrow = new TextView(getContext());
        arrow.setText(text);
        arrow.setPadding(24, 16, 24, 16);
        arrow.setOnClickListener(v -> {
            // Weeks move only through these two arrows, one week per tap, where the library pages
            // between weeks by swiping.
            weekStart.add(Calendar.DAY_OF_MONTH, forward ? 7 : -7);
            showDays();
            if (onWeekChangeListener != null) {
                onWeekChangeListener.onWeekChange(dayAt(0), dayAt(6), forward);
            }
        });
        return arrow;
    }

    private void moveToWeekOf(Date date) {
        weekStart.setTime(date);
        weekStart.set(Calendar.HOUR_OF_DAY, 0);
        weekStart.set(Calendar.MINUTE, 0);
        weekStart.set(Calendar.SECOND, 0);
        weekStart.set(Calendar.MILLISECOND, 0);
        int back = (weekStart.get(Calendar.DAY_OF_WEEK) - weekStart.getFirstDayOfWeek() + 7) % 7;
        weekStart.add(Calendar.DAY_OF_MONTH, -back);
        showDays();
    }

    private static int daysBetween(Calendar start, Calendar day) {
        Calendar cursor = (Calendar) start.clone();
        int days = 0;
        while (days < 6 && cursor.get(Calendar.DAY_OF_YEAR) != day.get(Calendar.DAY_OF_YEAR)) {
            cursor.add(Calendar.DAY_OF_MONTH, 1);
            days++;
        }
        return days;
    }

    private long dayAt(int index) {
        Calendar day = (Calendar) weekStart.clone();
        day.add(Calendar.DAY_OF_MONTH, index);
        return day.getTimeInMillis();
    }

    private void showDays() {
        for (int i = 0; i < 7; i++) {
            long day = dayAt(i);
            dayCells[i].setText(cellFormat.format(new Date(day)));
            dayCells[i].setBackgroundColor(day == selectedDay ? Color.LTGRAY : Color.TRANSPARENT);
        }
    }
}
