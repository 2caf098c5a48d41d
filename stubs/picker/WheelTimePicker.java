// Stand-in for Android-PickerView 2.x (bigkoo; not served by the registry): its WheelTime, only what this app calls.
package picker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.TimeType;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Stands in for Android-PickerView's WheelTime (old 2.x API; the library is not served): wheels
 * for year, month, day, hour and minute added to the given view (when it is a ViewGroup), the
 * columns shown per TimeType. getTime() gives "yyyy-MM-dd HH:mm" for DATE_FORMAT.
 */
public class WheelTimePicker {

    public static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    private final TimeType type;
    private final WheelView year;
    private final WheelView month;
    private final WheelView day;
    private final WheelView hour;
    private final WheelView minute;
    private int startYear = 1990;
    private int endYear = 2100;

    public WheelTimePicker(View view, TimeType type) {
        this.type = type;
        year = new WheelView(view.getContext());
        month = new WheelView(view.getContext());
        day = new WheelView(view.getContext());
        hour = new WheelView(view.getContext());
        minute = new WheelView(view.getContext());
        if (view instanceof ViewGroup) {
            boolean date = type != TimeType.HOURS_MINS;
            boolean time = type == TimeType.ALL || type == TimeType.HOURS_MINS || type == TimeType.MONTH_DAY_HOUR_MIN;
            addWheel((ViewGroup) view, year, date && type != TimeType.MONTH_DAY_HOUR_MIN);
            addWheel((ViewGroup) view, month, date);
            addWheel((ViewGroup) view, day, date && type != TimeType.YEAR_MONTH);
            addWheel((ViewGroup) view, hour, time);
            addWheel((ViewGroup) view, minute, time);
        }
    }

    private static void addWheel(ViewGroup parent, WheelView wheel, boolean shown) {
        if (shown) {
            parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    private static ArrayWheelAdapter<String> range(int from, int to) {
        List<String> items = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            items.add(String.valueOf(i));
        }
        return new ArrayWheelAdapter<>(items, 4);
    }

    /**
     * month is zero-based, as Calendar.MONTH.
     */
    public void setPicker(int y, int m, int d, int h, int min) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(y, m, 1);
        year.setAdapter(range(startYear, endYear));
        year.setCurrentItem(y - startYear);
        month.setAdapter(range(1, 12));
        month.setCurrentItem(m);
        // The day wheel keeps the length of the month passed to setPicker. Turning the year or
        // month wheel never resizes it in this stub, unlike the library's WheelTime, which updates
        // the day count when those wheels change.
        day.setAdapter(range(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        day.setCurrentItem(d - 1);
        hour.setAdapter(range(0, 23));
        hour.setCurrentItem(h);
        minute.setAdapter(range(0, 59));
        minute.setCurrentItem(min);
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    public void setCyclic(boolean cyclic) {
        year.setCyclic(cyclic);
        month.setCyclic(cyclic);
        day.setCyclic(cyclic);
        hour.setCyclic(cyclic);
        minute.setCyclic(cyclic);
    }

    public String getTime() {
        return (startYear + year.getCurrentItem()) + "-" + (month.getCurrentItem() + 1) + "-"
                + (day.getCurrentItem() + 1) + " " + hour.getCurrentItem() + ":" + minute.getCurrentItem();
    }
}
