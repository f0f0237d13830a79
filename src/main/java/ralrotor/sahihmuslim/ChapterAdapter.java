/*
 * Fills the chapter list from four parallel arrays indexed by row position: number, chapter name,
 * Arabic name and hadith count. The row count comes from snos alone, so the other three arrays
 * must be at least as long. Rows alternate between two background drawables, and the Arabic name
 * is shown in the Arabic.ttf asset font after passing through ArabicText.convertLines.
 */
package ralrotor.sahihmuslim;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class ChapterAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Drives getCount and getItem; the other three arrays are read at the same index.
     */
    private final String[] snos;
    private final String[] chapterNames;
    private final String[] arabicNames;
    private final String[] hadithCounts;

    public ChapterAdapter(Context context, String[] snos, String[] chapterNames, String[] arabicNames,
            String[] hadithCounts) {
        this.context = context;
        this.snos = snos;
        this.chapterNames = chapterNames;
        this.arabicNames = arabicNames;
        this.hadithCounts = hadithCounts;
    }

    @Override
    public int getCount() {
        return snos.length;
    }

    @Override
    public Object getItem(int position) {
        return snos[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflated only when there is no recycled row; every view below is reset on each call,
            // so a reused row keeps no stale text.
            rowView = inflater.inflate(R.layout.listitems, null);

        }

        // Odd positions get striptwo_style and even ones stripone_style, so rows 0, 1, 2 get one,
        // two, one. It is set on every call because a recycled row keeps its old background.
        if (position % 2 == 1) {
            rowView.setBackgroundResource(R.drawable.striptwo_style);
        } else {
            rowView.setBackgroundResource(R.drawable.stripone_style);

        }

        TextView textSno = (TextView) rowView.findViewById(R.id.sno);
        TextView textTitle = (TextView) rowView.findViewById(R.id.chapter);
        TextView arabTitle = (TextView) rowView.findViewById(R.id.chapter2);
        TextView countText = (TextView) rowView.findViewById(R.id.noofhadith);
        // Loaded from the assets again on every getView call.
        Typeface arabic_typeface = Typeface.createFromAsset(context.getAssets(),
                "Arabic.ttf");

        String sno = snos[position];
        String title = chapterNames[position];
        String atitle = arabicNames[position];
        String count = hadithCounts[position];

        textSno.setText(sno);
        textTitle.setText(title);

        arabTitle.setTypeface(arabic_typeface);
        // Arabic titles pass through ArabicText so that words containing Arabic characters are
        // run through CharClassifier.
        arabTitle.setText(ArabicText.convertLines(atitle));

        countText.setText(count);

        return rowView;
    }

}
