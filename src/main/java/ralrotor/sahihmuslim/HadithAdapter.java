/*
 * Builds rows that never show hadith text, only a zero-padded number and a label derived from the
 * position, in the Arabic.ttf asset font. The label passes through ArabicText.convertLines, so
 * only its words containing Arabic characters are changed.
 */
package ralrotor.sahihmuslim;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Hadith list. The row count comes from englishHadiths; arabicHadiths and urduHadiths are stored
 * but not read here.
 */
public class HadithAdapter extends BaseAdapter {

    private final Context context;

    /**
     * Public and not final, so other code can replace these lists; getCount reads englishHadiths
     * on every call.
     */
    public ArrayList<String> arabicHadiths, englishHadiths, urduHadiths;

    public HadithAdapter(Context context, ArrayList<String> arabicHadiths,
                         ArrayList<String> englishHadiths, ArrayList<String> urduHadiths) {
        this.context = context;
        this.arabicHadiths = arabicHadiths;
        this.englishHadiths = englishHadiths;
        this.urduHadiths = urduHadiths;
    }

    @Override
    public int getCount() {
        return englishHadiths.size();
    }

    @Override
    public Object getItem(int position) {
        return englishHadiths.get(position);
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

            // Inflated only without a recycled row; both text views are rewritten below.
            rowView = inflater.inflate(R.layout.hadithlist, null);

        }

        TextView textSno = (TextView) rowView.findViewById(R.id.hsno);
        TextView textTitle = (TextView) rowView.findViewById(R.id.hadith);

        // Loaded from the assets again on every getView call.
        Typeface arabic_typeface = Typeface.createFromAsset(context.getAssets(), "Arabic.ttf");
        textTitle.setTypeface(arabic_typeface);

        // Pads the 1-based number to three digits: position 0 shows "001", 9 shows "010", and 99
        // shows "100", with anything later unpadded.
        if (position >= 99)
            textSno.setText("" + (position + 1));
        else {
            if (position < 9) {
                textSno.setText("00" + (position + 1));
            } else if (position <= 98) {
                textSno.setText("0" + (position + 1));
            }
        }
        // Position 4 gives "Hadith No :\t5\t: " followed by the escaped caption; words without
        // Arabic characters are copied unchanged.
        textTitle.setText(ArabicText.convertLines("Hadith No :\t" + (position + 1)
                + "\t: \u0627\u0644\u062d\u062f\u06cc\u062b \u0646\u0645\u0628\u0631"));

        return rowView;
    }

}
