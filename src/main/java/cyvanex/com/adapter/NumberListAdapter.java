/*
 * Shows customer rows (name, date and time) in a RecyclerView, each with a button that opens the
 * phone dialer on that customer's mobile number. The constructor takes the list and a row count
 * given as a string. getItemCount reports that count, while onBindViewHolder reads row i from the
 * list, so the count must not exceed the list length.
 */
package cyvanex.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cyvanex.com.R;
import cyvanex.com.model.CustomerListChild;

public class NumberListAdapter extends RecyclerView.Adapter<NumberListAdapter.ViewHolder> {

    ArrayList<CustomerListChild> mNumberList = new ArrayList<>();
    Context context;
    View view;
    TextView textView;
    ViewHolder holder;
    static int orderID;
    int limit;
    /**
     * count must be a decimal integer string: "5" gives five rows, and Integer.parseInt throws
     * NumberFormatException on anything else.
     */
    public NumberListAdapter(Context context,ArrayList<CustomerListChild> numberList,String count) {
        mNumberList = numberList;
        this.context = context;
        limit = Integer.parseInt(count);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the view and
        // holder fields keep only the most recently created row.
        view = LayoutInflater.from(context).inflate(R.layout.layout_number_list, viewGroup, false);
        holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        String name = mNumberList.get(i).getName();
        String date = mNumberList.get(i).getDate();
        String time = mNumberList.get(i).getTime();
        viewHolder.mTextViewDate.setText(""+date);
        viewHolder.mTextViewTime.setText(""+time);
        viewHolder.mTextViewName.setText(name);
        // Held in a final local so the click listener captures this row's number rather than
        // reading the list later.
        final String fmobile = mNumberList.get(i).getMobile();
        viewHolder.mButtonSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only fills in the dialer, and the user still places the call;
                // fromParts puts the number in as the scheme-specific part of a tel URI.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", fmobile, null));
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return limit;
    }

    /**
     * Looks up the row's child views once, so binding a recycled row does not repeat findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextViewName;
        private TextView mTextViewAmount,mTextViewDate,mTextViewTime;
        private ImageView mButtonSend;

        public ViewHolder(View view) {
            super(view);
            mTextViewDate = view.findViewById(R.id.textViewDate);
            mTextViewTime = view.findViewById(R.id.textViewTime);
            mTextViewName = view.findViewById(R.id.textViewName);
            mButtonSend = view.findViewById(R.id.buttonSend);

        }
    }
}
