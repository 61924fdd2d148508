/*
 * Checks the province, city and area picker popup built from a fixed area tree. It must open on
 * the names it was given and, when the third child of its bar is clicked, report the three names
 * and the chosen area's code through the address listener. The helpers build the tree from
 * varargs, copying each list into an ArrayList.
 */
package me.mirotix.talk.android.phone.mvp.ui.view;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.mirotix.talk.android.phone.mvp.model.remote.bean.AreaBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChangeAddressPopwindowTest {

    private static AreaBean.Area area(String name, String code) {
        AreaBean.Area a = new AreaBean.Area();
        a.setName(name);
        a.setCode(code);
        return a;
    }

    private static AreaBean.City city(String name, AreaBean.Area... areas) {
        AreaBean.City c = new AreaBean.City();
        c.setName(name);
        c.setArea(new ArrayList<>(Arrays.asList(areas)));
        return c;
    }

    private static AreaBean.Province province(String name, AreaBean.City... cities) {
        AreaBean.Province p = new AreaBean.Province();
        p.setName(name);
        p.setCity(new ArrayList<>(Arrays.asList(cities)));
        return p;
    }

    @Test
    public void opensOnTheLastPickAndReportsTheAreaCodeOrEmptyForACityWithoutAreas() {
        List<AreaBean.Province> list = Arrays.asList(
                province("北京", city("北京", area("东城区", "110101"))),
                province("广东", city("广州", area("越秀区", "440104")),
                        city("深圳", area("罗湖区", "440303"), area("福田区", "440304")), city("东莞")));
        // The listener fills these four slots (province, city, area, code), so the assertions
        // compare them as one list.
        final String[] got = new String[4];
        ChangeAddressPopwindow pop = new ChangeAddressPopwindow(RuntimeEnvironment.getApplication(), list, "广东", "深圳", "福田区");
        pop.setAddresskListener((p, c, a, code) -> {
            got[0] = p;
            got[1] = c;
            got[2] = a;
            got[3] = code;
        });
        // Child 0 of the content view is the button bar, and child 1 holds the wheels, read here
        // as NumberPickers.
        ViewGroup root = (ViewGroup) pop.getContentView();
        ViewGroup bar = (ViewGroup) root.getChildAt(0);
        ViewGroup wheels = (ViewGroup) root.getChildAt(1);

        bar.getChildAt(2).performClick();
        assertEquals(Arrays.asList("广东", "深圳", "福田区", "440304"), Arrays.asList(got));
        // 深圳 is index 1 among 广东's cities (广州 0, 深圳 1), so the city wheel opens there; 福田区, the
        // second of 深圳's areas, gives the code 440304.
        assertEquals(1, ((NumberPicker) wheels.getChildAt(1)).getValue());

        // Names not in the list open on the first entry; a city with no area gives an empty code.
        pop = new ChangeAddressPopwindow(RuntimeEnvironment.getApplication(), list, "广东", "东莞", null);
        pop.setAddresskListener((p, c, a, code) -> {
            got[0] = p;
            got[1] = c;
            got[2] = a;
            got[3] = code;
        });
        root = (ViewGroup) pop.getContentView();
        // The area wheel is child 2; with 东莞's empty area list and a null area name, it stays at
        // 0.
        assertEquals(0, ((NumberPicker) ((ViewGroup) root.getChildAt(1)).getChildAt(2)).getValue());
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
        assertEquals(Arrays.asList("广东", "东莞", "", ""), Arrays.asList(got));
    }
}
