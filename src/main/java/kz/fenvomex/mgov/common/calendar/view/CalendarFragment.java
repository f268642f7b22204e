/*
 * Shows a vertically scrolling list of months between two bounds, drawing each month as a
 * seven-column grid of days. Taps are reported to a CalendarListener as a single date, a period or
 * a whole month. first holds the latest allowed moment and second the earliest; onCreateView sets
 * both, and every month row, tap check and greyed-out day is computed from them. GridAdapter owns
 * the selection state and hands it to each ViewHolder on bind, which passes it to its MonthAdapter
 * to turn dates into cell positions. After each tap the whole list is rebound so every month
 * redraws from the new state.
 */
package kz.fenvomex.mgov.common.calendar.view;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import kz.fenvomex.mgov.R;
import kz.fenvomex.mgov.common.calendar.models.CalendarListener;
import kz.fenvomex.mgov.common.calendar.utils.Dates;
import kz.fenvomex.mgov.core.utils.TimeUtils;

public class CalendarFragment extends Fragment {

    /**
     * Lets the day-tap handler defer a refresh through the RecyclerView, which the adapter itself
     * holds no reference to.
     */
    private interface AdapterUpdateDelegate{
        void postAndNotifyAdapter(@NonNull RecyclerView.Adapter adapter);
    }

    /**
     * Latest bound of the range. The last list row shows its month, and days after it are greyed
     * out.
     */
    private Calendar first;
    /**
     * Earliest bound of the range. Its own day and earlier days are greyed out.
     */
    private Calendar second;
    private final DisplayMetrics metrics = new DisplayMetrics();
    private CalendarListener listener;
    /**
     * Boxed flag; the tap handler treats null as false.
     */
    private Boolean isOnlyDateSelection = false;
    private boolean isHistoryCalendar = true;
    /**
     * Read by configureDate only in configured mode, that is, when newInstance sets
     * isHistoryCalendar to false.
     */
    private String startDateValue = "1.01.1900";
    private String endDateValue = "currentDate";
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());

    /**
     * Counts months from second's month to first's month inclusive, ignoring days; the result
     * becomes the list's item count. Example: first in month 2 (March) of year Y+1 and second in
     * month 10 (November) of year Y gives 1*12 + 2 - 10 + 1 = 5. The same-year branch is the same
     * formula with zero years. second must not fall after first.
     */
    public int getMonthInterval() {
        if (first.get(Calendar.YEAR) == second.get(Calendar.YEAR)) {
            return first.get(Calendar.MONTH) - second.get(Calendar.MONTH) + 1;
        } else {
            return (first.get(Calendar.YEAR) - second.get(Calendar.YEAR)) * 12 + first.get(Calendar.MONTH) - second.get(Calendar.MONTH) + 1;
        }
    }

    /**
     * Stores the options straight in fields of the new instance, and onCreateView reads them from
     * there. A configured range therefore needs this method rather than the bare constructor.
     */
    public static CalendarFragment newInstance(CalendarListener listener, boolean isOnlyDateSelection, boolean isHistoryCalendar, String startDateValue, String endDateValue) {
        CalendarFragment fragment = new CalendarFragment();
        fragment.listener = listener;
        fragment.isOnlyDateSelection = isOnlyDateSelection;
        fragment.isHistoryCalendar = isHistoryCalendar;
        fragment.startDateValue = startDateValue;
        fragment.endDateValue = endDateValue;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar, container, false);
        // History mode spans from now back to the 1st of a fixed January. Only year, month and
        // date are set on second, so it keeps the current time of day.
        if (isHistoryCalendar) {
            first = Calendar.getInstance();
            first.setTime(new Date());
            second = Calendar.getInstance();
            second.set(Calendar.YEAR, 1998);
            second.set(Calendar.MONTH, Calendar.JANUARY);
            second.set(Calendar.DATE, 1);
        } else {
            // Configured mode: endDateValue gives the latest bound and startDateValue the
            // earliest, both resolved against now by configureDate.
            first = configureDate(endDateValue);
            second = configureDate(startDateValue);
        }

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // Stacking from the end opens the list at the last row, which shows the month of first.
        manager.setStackFromEnd(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(new GridAdapter(getContext(), getMonthInterval(), new AdapterUpdateDelegate() {
            @Override
            public void postAndNotifyAdapter(@NonNull final RecyclerView.Adapter adapter) {
                // Posting defers the refresh until after the current event. If the RecyclerView is
                // still computing a layout when the refresh runs, it reposts itself, because
                // RecyclerView rejects notifyDataSetChanged during layout.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (recyclerView.isComputingLayout()) {
                            postAndNotifyAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }));
        // MonthAdapter.getView sizes each day cell from metrics.widthPixels, so metrics is filled
        // here, before the view is returned.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return view;
    }

    /**
     * Turns a bound string into a calendar based on the current moment. Empty text or currentDate
     * keeps now, and the plus and minus keywords shift now by one month or one year. Anything else
     * is parsed as dd.MM.yyyy, giving midnight of that day. If parsing fails, the stack trace is
     * printed and now is returned unchanged. The parameter serves both bounds despite its name.
     */
    private Calendar configureDate(String endDateValue) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        if (!(endDateValue.isEmpty() || endDateValue.equals("currentDate"))) {
            if (endDateValue.equals("plusMonth")) {
                calendar.add(Calendar.MONTH, 1);
            } else if (endDateValue.equals("plusYear")) {
                calendar.add(Calendar.YEAR, 1);
            } else if (endDateValue.equals("minusMonth")) {
                calendar.add(Calendar.MONTH, -1);
            } else if (endDateValue.equals("minusYear")) {
                calendar.add(Calendar.YEAR, -1);
            } else {
                try {
                    calendar.setTimeInMillis(dateFormat.parse(endDateValue).getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        return calendar;
    }

    /**
     * Builds one row per month and holds the selection shared by every row: startDate and endDate
     * for a day or a period, and lastSelectedMonth for a whole month picked by its title. Both
     * click listeners are created once and passed to every ViewHolder, so all grids report into
     * the same state.
     */
    private class GridAdapter extends RecyclerView.Adapter<ViewHolder> {

        private final Context context;
        private final int monthCount;
        private GregorianCalendar startDate;
        private GregorianCalendar endDate;
        private GregorianCalendar lastSelectedMonth;
        private final AdapterUpdateDelegate updateDelegate;

        public GridAdapter(final Context context, int monthCount, AdapterUpdateDelegate adapter) {
            this.context = context;
            this.monthCount = monthCount;
            this.updateDelegate = adapter;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_calendar_month, parent, false);
            return new ViewHolder(view, gridClickListener, monthClickListener, context);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // A new calendar is made for every bind, and the row's MonthAdapter keeps it as its
            // month.
            GregorianCalendar month = new GregorianCalendar();
            month.setTime(first.getTime());
            month.set(GregorianCalendar.DATE, 1);
            // The last position is the month of first and each earlier position is one month back.
            // Example: with 27 items, position 24 adds -2, giving two months ago.
            month.add(Calendar.MONTH, position - getItemCount() + 1);
            // Cells sit at midnight, which matters when they are compared with first and second in
            // the tap handler.
            month.set(Calendar.HOUR_OF_DAY, 0);
            month.set(Calendar.MINUTE, 0);
            month.set(Calendar.SECOND, 0);
            month.set(Calendar.MILLISECOND, 0);
            month.setTimeZone(TimeUtils.INSTANCE.getGetDefaultTimeZone());
            holder.prepare(month, startDate, endDate, lastSelectedMonth);
            // The title's tag carries the position, so monthClickListener can rebuild the month
            // the title belongs to.
            holder.title.setTag(position);
        }

        @Override
        public int getItemCount() {
            return monthCount;
        }

        private final View.OnClickListener monthClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Integer tag = (Integer) v.getTag();
                GregorianCalendar calendar = new GregorianCalendar();
                calendar.setTime(first.getTime());
                // This copy keeps first's day of month. When the target month is shorter, Calendar
                // clamps the day, so day 31 becomes 30 in a 30-day month and the month still comes
                // out right.
                calendar.add(Calendar.MONTH, tag - getItemCount() + 1);
                // The month and the year are both compared, so tapping the selected month again
                // clears the selection.
                if (lastSelectedMonth == null || lastSelectedMonth.get(Calendar.MONTH) != calendar.get(Calendar.MONTH) || lastSelectedMonth.get(Calendar.YEAR) != calendar.get(Calendar.YEAR)) {
                    // lastSelectedMonth is the same object as calendar, so the date changes below
                    // also reach it; only its month and year are read later.
                    lastSelectedMonth = calendar;
                    // For a 30-day month, endDate is the 30th and startDate the 1st. Both keep
                    // first's time of day rather than midnight.
                    calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
                    endDate = (GregorianCalendar) calendar.clone();
                    calendar.set(Calendar.DATE, 1);
                    startDate = (GregorianCalendar) calendar.clone();
                    listener.monthSelected(startDate, endDate);
                } else {
                    lastSelectedMonth = null;
                    startDate = null;
                    endDate = null;
                    listener.monthSelected(null, null);
                }
                // Unlike day taps, this refresh is not deferred through updateDelegate.
                notifyDataSetChanged();
            }
        };

        private final AdapterView.OnItemClickListener gridClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any day tap drops a whole-month selection, even one that the bounds check below
                // then rejects.
                lastSelectedMonth = null;
                // getItem returns null for the blank cells before the 1st. Otherwise it returns
                // the MonthAdapter's own month object with its day set, not a copy.
                GregorianCalendar date = (GregorianCalendar) parent.getItemAtPosition(position);
                if (date == null) {
                    return;
                }
                // Taps on or beyond either bound are ignored. Cells sit at midnight while the
                // bounds may carry a time of day, so second's own day is always rejected. first's
                // own day passes only when first lies after midnight, as it does when it is based
                // on now.
                if (date.getTime().getTime() <= second.getTime().getTime() || date.getTime().getTime() >= first.getTime().getTime()) {
                    return;
                }

                // In single-date mode every tap replaces startDate and clears endDate.
                if (isOnlyDateSelection!=null && isOnlyDateSelection) {
                    startDate = date;
                    endDate = null;
                    listener.dateSelected(date);
                }
                else {
                    // The selection is in one of three states: none, start only, or start and end.
                    // endDate is never set here or in monthClickListener without startDate, so
                    // that invariant holds.
                    if ((startDate == null) && (endDate == null)) {
                        startDate = date;
                        listener.dateSelected(date);
                    } else {
                        // A tap after a complete period starts a new selection from the tapped
                        // day.
                        if ((startDate != null) && (endDate != null)) {
                            startDate = date;
                            endDate = null;
                            listener.dateSelected(date);
                        } else {
                            // Only startDate is set here. Tapping the same day clears it, a later
                            // day ends the period, and an earlier day becomes the new start while
                            // the old start becomes the end. periodSelected then reports the
                            // result, which is two nulls after clearing.
                            if (date.equals(startDate)) {
                                startDate = null;
                            }
                            else if (startDate.before(date)) {
                                endDate = date;
                            } else {
                                endDate = startDate;
                                startDate = date;
                            }
                            listener.periodSelected(startDate,endDate);
                        }
                    }
                }
                // The tap comes from a GridView inside a list row, so the refresh goes through
                // updateDelegate, which waits until the RecyclerView is not computing a layout.
                updateDelegate.postAndNotifyAdapter(GridAdapter.this);
            }
        };
    }

    /**
     * One month row: a title that selects the whole month and a GridView of day cells. The row
     * keeps its own MonthAdapter, which is reused across months as rows recycle.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView title;
        private final GridView grid;
        private Context context;

        public ViewHolder(View itemView, AdapterView.OnItemClickListener gridClickListener, View.OnClickListener monthClickListener, Context context) {
            super(itemView);
            this.context = context;
            title = itemView.findViewById(R.id.month_title);
            title.setOnClickListener(monthClickListener);
            grid = itemView.findViewById(R.id.month_grid);
            grid.setAdapter(new MonthAdapter(context));
            grid.setOnItemClickListener(gridClickListener);
        }

        void prepare(GregorianCalendar month, GregorianCalendar selectedStartDate, GregorianCalendar selectedEndDate, GregorianCalendar lastSelectedMonth) {
            Date date = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            boolean isSelectedMonth = false;
            // The title pattern without the year is used only for months that Dates.isCurrentYear
            // accepts.
            if (Dates.isCurrentYear(month.getTime())) {
                title.setText(Dates.format(month.getTime(), "LLLL"));
            } else {
                title.setText(Dates.format(month.getTime(), "LLLL \u2019yy"));
            }
            // The title is highlighted, and the whole grid filled, only when both month and year
            // equal lastSelectedMonth. Every branch sets both colours, because recycled titles
            // keep the previous month's styling.
            if (lastSelectedMonth != null && lastSelectedMonth.get(Calendar.MONTH) == month.get(Calendar.MONTH)) {
                if (month.get(Calendar.YEAR) == lastSelectedMonth.get(Calendar.YEAR)) {
                    title.setBackgroundColor(ContextCompat.getColor(context, R.color.custom_red));
                    title.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorPrimaryInverse));
                    isSelectedMonth = true;
                } else {
                    title.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
                    title.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary));
                }
            } else {
                title.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
                title.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary));
            }

            ((MonthAdapter) grid.getAdapter()).prepare(month, selectedStartDate, selectedEndDate, isSelectedMonth);
            // Marks the grid as needing layout, so its cells are laid out again for the new month
            // and selection.
            grid.forceLayout();
        }
    }

    /**
     * Maps one month to grid cells. Day d sits at position d + offset - 1, after offset blank
     * cells. The int fields hold cell positions, with -1 meaning none, and getView uses them to
     * style each cell.
     */
    private class MonthAdapter extends BaseAdapter {
        private GregorianCalendar month;
        private int count;
        private int offset;
        /**
         * selectionStartPosition to selectionEndPosition is the shaded band between the two ends
         * of a period. selectionFirstPosition and selectionLastPosition are the start and end
         * cells, drawn with rounded ends.
         */
        private int selectionStartPosition;
        private int selectionEndPosition;
        /**
         * Cells from disabledEndPosition onward, and cells up to disabledToPosition, get the
         * disabled text colour.
         */
        private int disabledEndPosition;
        private int disabledToPosition;
        private int selectionFirstPosition;
        private int selectionLastPosition;
        private boolean isSelectedMonth = false;
        private Context context;

        MonthAdapter(Context context) {
            this.context = context;
        }

        void prepare(GregorianCalendar month, GregorianCalendar selectedStartDate, GregorianCalendar selectedEndDate, boolean isSelectedMonth) {
            this.month = month;
            this.isSelectedMonth = isSelectedMonth;
            // Leading empty cells before the 1st, with weeks starting on Monday
            offset = month.get(GregorianCalendar.DAY_OF_WEEK) - 2;
            // DAY_OF_WEEK counts Sunday as 1 and Monday as 2. A month starting on Wednesday gets 4
            // - 2 = 2 blank cells, and one starting on Sunday gets -1 + 7 = 6.
            if (offset < 0) {
                offset += 7;
            }
            count = month.getActualMaximum(GregorianCalendar.DAY_OF_MONTH);

            disabledEndPosition = disabledToPosition = -1;
            // In whole-month mode the selection positions are not reset, but getView ignores them
            // while isSelectedMonth is set.
            if (!isSelectedMonth) {
                selectionFirstPosition = selectionStartPosition = selectionEndPosition = selectionLastPosition = disabledEndPosition = disabledToPosition = -1;

                if (selectedStartDate != null) {
                    // Start only: just the start cell is marked, and only in the start's own
                    // month.
                    if (selectedEndDate == null) {
                        if (month.get(Calendar.YEAR) == selectedStartDate.get(Calendar.YEAR)) {
                            if (month.get(Calendar.MONTH) == selectedStartDate.get(Calendar.MONTH)) {
                                selectionFirstPosition = selectedStartDate.get(Calendar.DATE) + offset - 1;
                            }
                        }
                    } else {
                        // Period: the month is affected when the end is on or after its 1st and
                        // the start is on or before its last day. toMonth is that last day, the
                        // 1st plus a month minus a day.
                        if (selectedEndDate.after(month) || selectedEndDate.equals(month)) {
                            GregorianCalendar toMonth = (GregorianCalendar) month.clone();
                            toMonth.add(GregorianCalendar.MONTH, 1);
                            toMonth.add(GregorianCalendar.DATE, -1);
                            if (selectedStartDate.before(toMonth) || selectedStartDate.equals(toMonth)) {
                                // A period that starts in an earlier month is shaded from day 1.
                                // Otherwise the start cell is marked, and shading begins on the
                                // next cell.
                                if (selectedStartDate.before(month)) {
                                    selectionStartPosition = offset;
                                } else {
                                    selectionFirstPosition = selectedStartDate.get(Calendar.DATE) + offset - 1;
                                    selectionStartPosition = selectedStartDate.get(Calendar.DATE) + offset;
                                }
                                // A period ending after this month is shaded up to offset + count,
                                // one past the last cell; otherwise shading stops one cell before
                                // the end cell. Example: offset 2 and days 5 to 9 give first cell
                                // 6, band 7 to 9 (days 6 to 8) and last cell 10.
                                if (selectedEndDate.after(toMonth)) {
                                    selectionEndPosition = offset + count;
                                } else {
                                    selectionEndPosition = selectedEndDate.get(Calendar.DATE) + offset - 2;
                                    selectionLastPosition = selectedEndDate.get(Calendar.DATE) + offset - 1;
                                }
                            }
                        }
                    }
                }
            }
            // second's own day and earlier days in its month are greyed; day 10 with offset 2
            // greys positions up to 11. first's own day stays normal and later days are greyed,
            // because disabledEndPosition is the cell after first's day.
            if (second != null){
                if (month.get(Calendar.YEAR) == second.get(Calendar.YEAR)){
                    if (month.get(Calendar.MONTH) == second.get(Calendar.MONTH)){
                        disabledToPosition = second.get(Calendar.DATE) + offset - 1;
                    }
                }
            }
            if (first != null){
                if (month.get(Calendar.YEAR) == first.get(Calendar.YEAR)){
                    if (month.get(Calendar.MONTH) == first.get(Calendar.MONTH)){
                        disabledEndPosition = first.get(Calendar.DATE) + offset;
                    }
                }
            }
        }

        @Override
        public int getCount() {
            return offset + count;
        }

        @Override
        public GregorianCalendar getItem(int position) {
            int day = position - offset + 1;
            if (day > 0) {
                month.set(GregorianCalendar.DAY_OF_MONTH, day);
                return month;
            }
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            TextView v;
            // Views are reused, so size, background and text colour are reset on every call before
            // the state styling below.
            if (view != null) {
                v = (TextView) view;
            } else {
                v = new TextView(parent.getContext());
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 7, 0, 7);
            v.setLayoutParams(params);
            v.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white));
            v.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

            // Square cells a seventh of the screen width wide, one column per weekday.
            v.setWidth(metrics.widthPixels / 7);
            v.setHeight(metrics.widthPixels / 7);
            v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            v.setTextColor(ContextCompat.getColor(context, android.R.color.black));

            int day = position - offset + 1;
            if (day > 0) {
                v.setText(String.valueOf(day));

                // A whole-month selection fills every day and skips the period styling.
                if (isSelectedMonth) {
                    v.setBackgroundColor(ContextCompat.getColor(context, R.color.buttonColorPrimary));
                } else {
                    // Order matters: a lone start gets a full oval, then come the period's start
                    // and end ovals, then the band. selectionEndPosition stays -1 when only a
                    // start is shown in this month.
                    if (position == selectionFirstPosition && selectionEndPosition == -1) {
                        v.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimaryInverse));
                        v.setBackgroundResource(R.drawable.ic_oval);
                    } else if (position == selectionFirstPosition) {
                        v.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorPrimaryInverse));
                        v.setBackgroundResource(R.drawable.ic_oval_left);
                    } else if (position == selectionLastPosition) {
                        v.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorPrimaryInverse));
                        v.setBackgroundResource(R.drawable.ic_oval_right);
                    } else if (position >= selectionStartPosition && position <= selectionEndPosition) {
                        v.setBackgroundColor(ContextCompat.getColor(context, R.color.windowBackground));
                        v.setTextColor(ContextCompat.getColor(context, R.color.calendarDisableColor));
                    }
                }

                // Applied after the selection styling, so out-of-range days keep the disabled text
                // colour even inside a selection. The -1 checks stop an unset bound from greying
                // the whole month.
                if (position>=disabledEndPosition && disabledEndPosition != -1) {
                    v.setTextColor(ContextCompat.getColor(context, R.color.calendarDisableColor));
                }
                if (position<=disabledToPosition && disabledToPosition != -1){
                    v.setTextColor(ContextCompat.getColor(context, R.color.calendarDisableColor));
                }
            } else {
                // Blank cells before the 1st show no text.
                v.setText("");
            }

            return v;
        }
    }
}
