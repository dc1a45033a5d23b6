/*
 * Shows the .db files of one directory as a vertical list and reports the tapped file to the host
 * activity. newInstance stores the directory path in the arguments, and onCreate reads it back.
 * onCreateView binds the RecyclerView, and onActivityCreated starts LoadFilesTask, which lists and
 * sorts the files off the main thread and then installs a FileListAdapter. Each row's click calls
 * the OnFilePickedListener taken from the activity in onAttach, so the host activity must
 * implement that interface.
 */
package com.altelio.beefcake.exportImport;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altelio.beefcake.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FilePickerFragment extends Fragment {
    @BindView(R.id.fileList)
    RecyclerView fileList;
    /**
     * Set in onAttach by casting the activity, so an activity that does not implement
     * OnFilePickedListener fails there with a ClassCastException.
     */
    OnFilePickedListener listener;
    private String path;

    /**
     * The path goes through the arguments Bundle, so onCreate can read it back when the fragment
     * is recreated.
     */
    public static FilePickerFragment newInstance(String path) {
        FilePickerFragment f = new FilePickerFragment();

        Bundle args = new Bundle();
        args.putString("path", path);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        listener = (OnFilePickedListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments returns null for a fragment built without newInstance, and this line would
        // then throw.
        path = getArguments().getString("path");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_file_picker, container, false);
        // Must run before the next lines, because fileList stays null until ButterKnife fills it.
        ButterKnife.bind(this, view);

        fileList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        fileList.setHasFixedSize(true);


        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Loading starts only after the view exists, because onPostExecute sets the adapter on
        // fileList.
        new LoadFilesTask().execute();
    }

    class LoadFilesTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            File dir = new File(path);
            List<File> files;
            // A path that is missing or is not a directory yields an empty list rather than an
            // error.
            if (!dir.isDirectory()) {
                files = new ArrayList<>();
            } else {
                FileFilter dbFileFilter = new FileFilter() {
                    @Override
                    public boolean accept(File pathname) {
                        // The suffix match is case-sensitive, so a file named data.DB is left out.
                        return pathname.isFile() && pathname.getName().endsWith(".db");
                    }
                };
                File[] dbFiles = dir.listFiles(dbFileFilter);
                // listFiles returns null when the directory cannot be read
                files = dbFiles == null ? new ArrayList<File>() : new ArrayList<>(Arrays.asList(dbFiles));

                // Names are compared ignoring case, so b.db sorts before C.db.
                Collections.sort(files, new Comparator<File>() {
                    @Override
                    public int compare(File lhs, File rhs) {
                        return lhs.getName().compareToIgnoreCase(rhs.getName());
                    }
                });
            }
            return files;
        }

        @Override
        protected void onPostExecute(Object o) {
            // Runs on the main thread after doInBackground. Because the task is a raw AsyncTask,
            // the result arrives as Object and has to be cast.
            List<File> files = (List<File>) o;
            super.onPostExecute(files);
            // Each finished task installs a new adapter in place of any earlier one.
            FileListAdapter fileListAdapter = new FileListAdapter(files);
            fileList.setAdapter(fileListAdapter);
        }
    }

    /**
     * title and description are filled by the generated binding when onCreateViewHolder calls
     * ButterKnife.bind on the holder.
     */
    class FileListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.file_name)
        TextView title;
        @BindView(R.id.file_size)
        TextView description;

        public FileListHolder(View v) {
            super(v);
        }
    }

    /**
     * Keeps the list reference handed over by onPostExecute and offers no way to change it, so a
     * new file list needs a new adapter.
     */
    class FileListAdapter extends RecyclerView.Adapter {
        private List<File> files;

        private FileListAdapter(List<File> files) {
            this.files = files;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = getActivity().getLayoutInflater().inflate(R.layout.card_files, parent, false);
            FileListHolder holder = new FileListHolder(v);
            ButterKnife.bind(holder, v);

            return holder;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            FileListHolder fileListHolder = (FileListHolder) holder;
            final File file = files.get(position);

            fileListHolder.title.setText(file.getName());
            // Length is divided by 1024 twice and rounded to two decimals, e.g. 1572864 bytes
            // gives 1.5, shown as "1.5MB".
            fileListHolder.description.setText(String.format("%sMB", Math.round(file.length() / 1024f / 1024f * 100f) / 100f));

            fileListHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The file is captured at bind time, so a recycled row gets a fresh listener
                    // for its new position at the next bind.
                    listener.onFilePicked(file);
                }
            });
        }

        @Override
        public int getItemCount() {
            return files.size();
        }
    }

}
