/*
 * Builds its whole layout in code: a button bar over a row of three equal-width NumberPickers. The
 * wheels form a chain. The province wheel's index selects the province whose cities fill the city
 * wheel, and that city's areas fill the area wheel, so each fill reads the wheel before it and
 * must run after it. Turning a wheel refills every wheel after it, with the first entry selected.
 * On confirm, the selection is read back from the wheel indexes into the same lists, not from the
 * displayed text.
 */
package me.mirotix.talk.android.phone.mvp.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.mirotix.talk.android.phone.mvp.model.remote.bean.AreaBean;

/**
 * Picks province, city and area from the regions list in three wheels, opening on the names
 * given. "确定" reports the three names and the area's code (empty when the city has no area
 * or the code is missing); "取消" closes it.
 */
public class ChangeAddressPopwindow extends PopupWindow {
    /**
     * Never null: a null list is replaced by an empty one, so the name loop and pick can run on
     * it.
     */
    private final List<AreaBean.Province> provinces;
    private final NumberPicker provincePicker;
    private final NumberPicker cityPicker;
    private final NumberPicker areaPicker;
    /**
     * Stays null until setAddresskListener is called; with no listener, 确定 only closes the popup.
     */
    private OnAddressCListener addressListener;

    public interface OnAddressCListener {
        void onClick(String province, String city, String area, String code);
    }

    public ChangeAddressPopwindow(Context context, List<AreaBean.Province> list, String province, String city, String area) {
        super(context);
        provinces = list == null ? Collections.<AreaBean.Province>emptyList() : list;
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, "取消", pad);
        TextView sure = button(context, "确定", pad);
        bar.addView(cancel);
        // A zero-width spacer with weight 1 takes up the free width, which pushes 确定 to the right
        // end of the bar.
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(sure);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        provincePicker = wheel(context, wheels);
        cityPicker = wheel(context, wheels);
        areaPicker = wheel(context, wheels);
        root.addView(wheels);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside touchable, so the popup takes focus and a touch outside it
        // dismisses it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        List<String> names = new ArrayList<>();
        for (AreaBean.Province p : provinces) {
            names.add(p.getName());
        }
        // The order matters. fillCities reads the province wheel's value and fillAreas reads the
        // city wheel's, so each runs after the wheel it depends on. A name that is not found
        // selects index 0, e.g. an unknown city opens on the province's first city.
        fill(provincePicker, names, province);
        fillCities(city);
        fillAreas(area);
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // A new province makes the old city and area indexes meaningless, so both wheels
                // are rebuilt and reset to their first entry.
                fillCities(null);
                fillAreas(null);
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillAreas(null);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each getter gives null for a null or empty list or an out-of-range index, and
                // the listener then receives empty strings. For example, a province with no cities
                // reports its name and three empty strings.
                AreaBean.Province p = selectedProvince();
                AreaBean.City c = selectedCity();
                AreaBean.Area a = selectedArea();
                if (addressListener != null) {
                    addressListener.onClick(p == null ? "" : p.getName(), c == null ? "" : c.getName(),
                            a == null ? "" : a.getName(), a == null || a.getCode() == null ? "" : a.getCode());
                }
                dismiss();
            }
        });
    }

    public void setAddresskListener(OnAddressCListener listener) {
        this.addressListener = listener;
    }

    private AreaBean.Province selectedProvince() {
        return pick(provinces, provincePicker);
    }

    /**
     * Reads the province again on each call, so the result always matches the province wheel's
     * current index.
     */
    private AreaBean.City selectedCity() {
        AreaBean.Province p = selectedProvince();
        return p == null ? null : pick(p.getCity(), cityPicker);
    }

    private AreaBean.Area selectedArea() {
        AreaBean.City c = selectedCity();
        return c == null ? null : pick(c.getArea(), areaPicker);
    }

    private void fillCities(String select) {
        List<String> names = new ArrayList<>();
        AreaBean.Province p = selectedProvince();
        if (p != null && p.getCity() != null) {
            for (AreaBean.City c : p.getCity()) {
                names.add(c.getName());
            }
        }
        fill(cityPicker, names, select);
    }

    private void fillAreas(String select) {
        List<String> names = new ArrayList<>();
        AreaBean.City c = selectedCity();
        if (c != null && c.getArea() != null) {
            for (AreaBean.Area a : c.getArea()) {
                names.add(a.getName());
            }
        }
        fill(areaPicker, names, select);
    }

    /**
     * An index-safe lookup: a null list, or an index outside 0..size-1, gives null. This is what
     * happens when the wheel shows its single blank entry over an empty list (index 0, size 0).
     */
    private static <T> T pick(List<T> list, NumberPicker picker) {
        int i = picker.getValue();
        return list != null && i >= 0 && i < list.size() ? list.get(i) : null;
    }

    /** Shows the names in the wheel (one blank entry when there are none) and selects select. */
    private static void fill(NumberPicker picker, List<String> names, String select) {
        // setMaxValue(-1) would be rejected, so an empty list is shown as one blank string. The
        // names list stays the real list for the indexOf lookup below.
        String[] shown = names.isEmpty() ? new String[]{""} : names.toArray(new String[0]);
        // The old displayed array is cleared before the range changes. This keeps a new, larger
        // range from being paired with a shorter old array that the picker could index past, e.g.
        // going from 5 cities to 30.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(shown.length - 1);
        picker.setDisplayedValues(shown);
        // indexOf gives -1 for a name that is not in the list, and Math.max turns that into the
        // first entry.
        int i = select == null ? -1 : names.indexOf(select);
        picker.setValue(Math.max(i, 0));
    }

    private static NumberPicker wheel(Context context, LinearLayout parent) {
        NumberPicker picker = new NumberPicker(context);
        // Blocking descendant focus keeps the picker's inner text field from taking focus and
        // opening the keyboard.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // No wrap-around, so scrolling past the last entry does not loop back to the first.
        picker.setWrapSelectorWheel(false);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private static TextView button(Context context, String text, int pad) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(Color.parseColor("#32C882"));
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad * 2, pad, pad * 2, pad);
        return tv;
    }
}
