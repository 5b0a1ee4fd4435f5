/*
 * Holder for a list row that has a toolbar with an action menu and a horizontal pager of calendar
 * days with a dot indicator. The constructor wires the menu, its theme, the overflow icon and
 * click handling once through the owning adapter. updatePages is called with each day list: it
 * switches between an empty-state text and the pager, and binds a fresh day adapter.
 */
package unnamed;

import io.sydarix.strong.R;
import io.sydarix.strong.util.MenuUtil;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator3;

public final class PagerToolbarHolder extends BaseViewHolder {
    public final ItemListAdapter host;
    public final ComponentHolder2 binding;

    public PagerToolbarHolder(ItemListAdapter adapter, ComponentHolder2 holder, MenuInflater inflater) {
        super((LinearLayout) holder.primary);
        host = adapter;
        View itemView = (LinearLayout) holder.primary;
        binding = holder;
        ViewPager2 calendarPager = (ViewPager2) holder.quinary;
        // Converts 16 to pixels and rounds it, then uses that as the spacing decoration between
        // pager pages.
        PagerItemSpacing pagerAdjacentPages = new PagerItemSpacing(CursorUtils.roundToInt(DateHelper.toPixels(Integer.valueOf(16))));
        calendarPager.addItemDecoration(pagerAdjacentPages);
        ActionMenuView toolbar = (ActionMenuView) holder.secondary;
        // The menu must be inflated before the callbacks set item titles and before the theme is
        // applied, or those steps find no items.
        inflater.inflate(R.menu.menu_pager_toolbar, toolbar.getMenu());
        WorkoutRepository callbacks = adapter.getCallbacks();
        Menu menu = toolbar.getMenu();
        // The getClass calls act as null checks, failing at once if the menu, context or icon is
        // null.
        menu.getClass();
        callbacks.updateMenuTitles(menu);
        Context context = itemView.getContext();
        context.getClass();
        Menu menu2 = toolbar.getMenu();
        menu2.getClass();
        MenuUtil.applyTheme(context, menu2);
        Drawable overflowIcon = itemView.getContext().getDrawable(R.drawable.ic_more_vert);
        overflowIcon.getClass();
        toolbar.setOverflowIcon(overflowIcon);
        // Menu clicks go to a dispatcher tagged 14 that holds both the adapter and this holder.
        toolbar.setOnMenuItemClickListener(new TaggedDispatcher(adapter, this, (byte) 14));
    }

    public final void updatePages(ArrayList calendarDays) {
        boolean noDays = calendarDays.isEmpty();
        ComponentHolder2 componentHolder2 = binding;
        View emptyText = (TextView) componentHolder2.quaternary;
        CircleIndicator3 calendarIndicator = (CircleIndicator3) componentHolder2.senary;
        ViewPager2 calendarPager = (ViewPager2) componentHolder2.quinary;
        // 0 is VISIBLE and 8 is GONE, so an empty list shows only the text, and any days show only
        // the pager and the indicator.
        emptyText.setVisibility(noDays ? 0 : 8);
        calendarPager.setVisibility(!noDays ? 0 : 8);
        calendarIndicator.setVisibility(!noDays ? 0 : 8);
        // Each call builds a new day adapter that replaces the old one; the indicator is bound to
        // the pager, and its observer is registered so the dots follow later data changes.
        if (!noDays) {
            ItemListAdapter itemListAdapter = host;
            CalendarDayListener dayListener = new CalendarDayListener(itemListAdapter);
            CalendarDayAdapter calendarDayAdapter = new CalendarDayAdapter(calendarDays, dayListener, new LambdaDispatcher2(itemListAdapter, (byte) 21));
            calendarPager.setAdapter(calendarDayAdapter);
            calendarIndicator.setViewPager(calendarPager);
            RecyclerView.AdapterDataObserver adapterDataObserver = calendarIndicator.getAdapterDataObserver();
            RecyclerView.Adapter adapter = calendarDayAdapter;
            adapter.registerAdapterDataObserver(adapterDataObserver);
        }
    }
}
