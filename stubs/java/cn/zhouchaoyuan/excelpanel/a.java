/*
 * Stand-in for the ExcelPanel library's base adapter (obfuscated name a), which is not served
 * here. Written from its one subclass, the app's ScheduleAdapter, and from SubscribSelectFragment.
 *
 * T is the item of a column title (top row), L the item of a row title (left column), M the item
 * of a body cell; the cell data is indexed [row][column]. The subclass makes and binds the holders
 * (a/b/c with a ViewGroup make cell/top/left holders, g the corner; a/b/c with a holder bind them);
 * this class keeps the data and puts the holders' views into its ExcelPanel.
 */
package cn.zhouchaoyuan.excelpanel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class a<T, L, M> {
    ExcelPanel panel;
    private List<L> leftData = new ArrayList<>();
    private List<T> topData = new ArrayList<>();
    private List<List<M>> majorData = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> leftHolders = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> topHolders = new ArrayList<>();
    private final List<List<RecyclerView.ViewHolder>> cellHolders = new ArrayList<>();

    public a(Context context) {
    }

    /** Makes the holder of one body cell. */
    public abstract RecyclerView.ViewHolder a(ViewGroup parent);

    /** Makes the holder of one column title. */
    public abstract RecyclerView.ViewHolder b(ViewGroup parent);

    /** Makes the holder of one row title. */
    public abstract RecyclerView.ViewHolder c(ViewGroup parent);

    /** Makes the top-left corner view. */
    public abstract View g();

    /** Binds the cell at row, column. */
    public abstract void a(RecyclerView.ViewHolder holder, int row, int column);

    /** Binds the column title at position. */
    public abstract void b(RecyclerView.ViewHolder holder, int position);

    /** Binds the row title at position. */
    public abstract void c(RecyclerView.ViewHolder holder, int position);

    /** The column title item, or null out of range. */
    public T c(int position) {
        return position >= 0 && position < topData.size() ? topData.get(position) : null;
    }

    /** The row title item, or null out of range. */
    public L d(int position) {
        return position >= 0 && position < leftData.size() ? leftData.get(position) : null;
    }

    /** The cell item, or null out of range (a row may be shorter than the title row). */
    public M a(int row, int column) {
        if (row < 0 || row >= majorData.size() || majorData.get(row) == null) {
            return null;
        }
        List<M> cells = majorData.get(row);
        return column >= 0 && column < cells.size() ? cells.get(column) : null;
    }

    /** Keeps the row titles, the column titles and the cells. */
    public void setAllData(List<L> left, List<T> top, List<List<M>> major) {
        leftData = left != null ? left : new ArrayList<L>();
        topData = top != null ? top : new ArrayList<T>();
        majorData = major != null ? major : new ArrayList<List<M>>();
    }

    /** Puts one row title and one row of cells into the panel per row item. */
    public void prepareRows() {
        panel.leftColumn.removeAllViews();
        panel.body.removeAllViews();
        leftHolders.clear();
        cellHolders.clear();
        for (int i = 0; i < leftData.size(); i++) {
            RecyclerView.ViewHolder title = c(panel.leftColumn);
            panel.leftColumn.addView(title.itemView, panel.cellParams());
            leftHolders.add(title);
            LinearLayout row = new LinearLayout(panel.getContext());
            List<RecyclerView.ViewHolder> holders = new ArrayList<>();
            for (int j = 0; j < topData.size(); j++) {
                RecyclerView.ViewHolder cell = a(row);
                row.addView(cell.itemView, panel.cellParams());
                holders.add(cell);
            }
            panel.body.addView(row);
            cellHolders.add(holders);
        }
    }

    /** Puts one column title per column item into the panel, and the corner once there is data. */
    public void prepareColumns() {
        panel.topRow.removeAllViews();
        panel.corner.removeAllViews();
        topHolders.clear();
        for (int j = 0; j < topData.size(); j++) {
            RecyclerView.ViewHolder title = b(panel.topRow);
            panel.topRow.addView(title.itemView, panel.cellParams());
            topHolders.add(title);
        }
        if (!leftData.isEmpty() && !topData.isEmpty()) {
            panel.corner.addView(g());
        }
    }

    /** Binds every title and cell in the panel to the current data. */
    public void refreshPanel() {
        for (int i = 0; i < leftHolders.size(); i++) {
            c(leftHolders.get(i), i);
        }
        for (int j = 0; j < topHolders.size(); j++) {
            b(topHolders.get(j), j);
        }
        for (int i = 0; i < cellHolders.size(); i++) {
            for (int j = 0; j < cellHolders.get(i).size(); j++) {
                a(cellHolders.get(i).get(j), i, j);
            }
        }
    }
}
