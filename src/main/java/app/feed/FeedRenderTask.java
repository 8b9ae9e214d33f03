/*
 * Applies loaded data to VestActivity's views. FeedLoadTask posts it to its handler, so it runs on
 * that handler's thread. Mode 0 parses commentsJson as a JSON array, counts the entries whose
 * comment_post_ID equals the activity's articleId, and shows the total in two text views. Any
 * other mode builds up to five cards from relatedItems into container and makes it visible. Each
 * card gets an ArticleClickListener in mode 2, which finds its item through the card's minimum
 * width.
 */
package app.feed;

import dates.DateFormatter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.raldevex.meridiansport.R;
import com.raldevex.meridiansport.VestActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class FeedRenderTask implements Runnable
{

    public final int mode;
    public final VestActivity activity;

    public FeedRenderTask(VestActivity activity,int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    public final void run()
    {
        switch (mode)
        {
            case 0:
                int i;
                try
                {
                    JSONArray jsonArray = new JSONArray(activity.commentsJson);

                    // The loop adds to activity.count rather than to a local, so the shown total
                    // includes whatever count held before this run.
                    for (i = 0; i < jsonArray.length(); ++i)
                    {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // A non-numeric articleId throws NumberFormatException, which the
                        // JSONException handler below does not catch. An object without
                        // comment_post_ID throws JSONException, which ends the loop before the
                        // counts are shown.
                        if (jsonObject.getInt("comment_post_ID") == Integer.parseInt(activity.articleId))
                        {
                            ++activity.count;
                        }
                    }

                    activity.commentCountView.setText(Integer.toString(activity.count));
                    activity.bodyCommentCountView.setText(Integer.toString(activity.count));
                }
                catch (JSONException e)
                {
                    Log.e("JSONException", "Error: " + e);
                }

                break;
            default:
                ArrayList arrayList = activity.relatedItems;
                ViewGroup viewGroup = activity.container;
                // Stops at five cards or at the end of the list, whichever comes first; a list of
                // 3 gives 3 cards and a list of 12 gives 5.
                for (int j = 0; j < 5 && j < arrayList.size(); j++)
                {
                    LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Each item gets a fresh CardView, and the panel layout is inflated into it as
                    // children, so the findViewById calls below search only this card.
                    CardView cardView =  new CardView(activity, null);
                    cardView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        inflater.inflate(R.layout.panel_relatedidti, cardView);

                    ImageView imageView = cardView.findViewById(R.id.imageViewOne);

                    RequestCreator request = Picasso.get().load((String) ((HashMap) arrayList.get(j)).get("enclosure"));
                    // With both policies, the image is stored in neither Picasso's memory cache
                    // nor its disk cache; the placeholder shows until the load finishes.
                    request.memoryPolicy(MemoryPolicy.NO_STORE);
                    request.networkPolicy(NetworkPolicy.NO_STORE);
                    request.placeholder(R.drawable.afterloading);
                    request.into(imageView);

                    TextView primarytitleTextView = cardView.findViewById(R.id.primarytitle);
                    primarytitleTextView.setText((CharSequence) ((HashMap) arrayList.get(j)).get("title"));
                    TextView vestdate = cardView.findViewById(R.id.vestDate);
                    vestdate.setText(DateFormatter.format((String) ((HashMap) arrayList.get(j)).get("pubDate")));
                    viewGroup.addView(cardView);
                    cardView.setCardElevation(0f);
                    // The minimum width carries the item index for the click listener
                    cardView.setMinimumWidth(j);
                    // Every card shares the same list and mode 2, so a click opens the item at the
                    // card's index and also passes the full list.
                    cardView.setOnClickListener(
                            new ArticleClickListener(
                                    activity,
                                    arrayList,
                                    2));
                }

                // The container is made visible after all cards are added, even when the list is
                // empty and no card was added.
                activity.container.setVisibility(View.VISIBLE);
                break;
        }
    }
}
