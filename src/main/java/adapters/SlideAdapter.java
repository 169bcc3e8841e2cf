/*
 * Feeds a ViewPager the intro pages. Three parallel resource arrays, indexed by page position,
 * give each page its image, title and text, and getCount follows the length of IMAGES.
 * instantiateItem inflates a fresh page, adds it to the container and returns the view itself as
 * the page key. isViewFromObject then matches that key by identity, and destroyItem removes it.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.screenmirroring.miracast.screencast.cast.tv.R;

/**
 * The intro's three pages, each an image with a title and a description.
 */
public final class SlideAdapter extends PagerAdapter {
    /**
     * The three arrays are read at the same position, so they must keep one length and order.
     * getCount looks only at IMAGES, so a shorter TITLES or TEXTS would throw
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] IMAGES = {R.drawable.intro_slide_1, R.drawable.intro_slide_2, R.drawable.intro_slide_3};
    private static final int[] TITLES = {R.string.intro_title_1, R.string.intro_title_2, R.string.intro_title_3};
    private static final int[] TEXTS = {R.string.intro_text_1, R.string.intro_text_2, R.string.intro_text_3};

    private final Context context;

    public SlideAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return IMAGES.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works only because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false so the container's layout params apply without
        // attaching; the page is then added by hand below.
        View page = LayoutInflater.from(context).inflate(R.layout.intro_slide, container, false);
        ((ImageView) page.findViewById(R.id.slide_image)).setImageResource(IMAGES[position]);
        ((TextView) page.findViewById(R.id.slide_title)).setText(TITLES[position]);
        ((TextView) page.findViewById(R.id.slide_text)).setText(TEXTS[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
