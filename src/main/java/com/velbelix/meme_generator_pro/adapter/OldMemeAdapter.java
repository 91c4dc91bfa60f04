package com.velbelix.meme_generator_pro.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.velbelix.meme_generator_pro.R;
import com.velbelix.meme_generator_pro.javafile.Utility;

import java.util.List;

/**
 * Adapter that shows one thumbnail per file path. The same list backs the adapter and the
 * background decode.
 */
public class OldMemeAdapter extends ArrayAdapter<String> {


    LayoutInflater inflater;
    Activity activity;
    private List<String> paths;

    public OldMemeAdapter(Activity context, List<String> paths) {
        super(context, R.layout.single_meme_view, paths);
        inflater = LayoutInflater.from(context);
        this.activity = context;
        this.paths = paths;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View rowView = convertView;

        // A new row is inflated only when no recycled view is given. Otherwise the recycled row is
        // reused.
        if (convertView == null) {
            rowView = inflater.inflate(R.layout.single_meme_view, parent, false);
        }


        ImageView image = rowView.findViewById(R.id.img_meme);
        // Decoding runs off the UI thread. The row's ImageView goes in as the task's only
        // parameter and is tagged with the task, so that only the latest task sets its bitmap.
        LoadImageFromFolder task = new LoadImageFromFolder(position);
        image.setTag(task);
        task.execute(image);
        return rowView;
    }

    class LoadImageFromFolder extends AsyncTask<Object, Void, Bitmap> {

        ImageView imageView;
        int position;

        public LoadImageFromFolder(int position) {
            super();
            this.position = position;
        }

        @Override
        protected Bitmap doInBackground(Object... params) {
            // params[0] must be the ImageView to fill. The file is subsampled toward about 100
            // pixels per side.
            imageView = (ImageView) params[0];

            // decode image for smooth scrolling
            return Utility.scaleImage(paths.get(position), 100, activity);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // A null bitmap from a missing or undecodable file leaves the view's current image
            // unchanged, and so does a task that a recycled row has replaced.
            if (result != null && imageView.getTag() == this) {
                imageView.setImageBitmap(result);
            }
            super.onPostExecute(result);
        }

    }

}
