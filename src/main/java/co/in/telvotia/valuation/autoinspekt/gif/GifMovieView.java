/*
 * Plays an animated GIF in a View: the constructor decodes the stream once into a Movie, and each
 * onDraw picks the frame from the time since the first draw, then invalidates to draw again.
 */
package co.in.telvotia.valuation.autoinspekt.gif;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;
import android.os.SystemClock;
import android.view.View;

import java.io.InputStream;

// Animated gif viewer
public class GifMovieView extends View{
    private Movie mMovie;
    private long mMoviestart;
    public GifMovieView(Context context,InputStream stream) {
        super(context);
        mMovie = Movie.decodeStream(stream);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);
        super.onDraw(canvas);
        final long now = SystemClock.uptimeMillis();
        if (mMoviestart == 0) { // first time
            mMoviestart = now;
        }
        // single-frame gifs report a duration of 0
        final int duration = mMovie.duration();
        // Example: a 1200 ms duration and 2500 ms since start gives 100 ms, so the animation
        // loops.
        final int relTime = duration > 0 ? (int) ((now - mMoviestart) % duration) : 0;
        mMovie.setTime(relTime);
        mMovie.draw(canvas, 10, 10);
        this.invalidate();
    }
}
