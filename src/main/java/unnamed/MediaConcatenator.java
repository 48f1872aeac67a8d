/*
 * Opens each input path as a movie, then for the video handler and then the sound handler takes
 * one matching track from every movie and joins them end to end into a single appended track. A
 * handler is kept only when every movie supplies a track for it. The combined movie is built into
 * an MP4 container and written through the output file's channel. The input tracks stay open until
 * the write ends, and the finally block closes them whether writing succeeds or fails.
 */
package unnamed;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Joins recorded MP4/3GP segments one after another into a single file (isoparser).
 */
public class MediaConcatenator {

    /**
     * Appends the video tracks of all segments, and their audio tracks when every segment has
     * one, in list order, and writes the result to outPath.
     */
    public static void concat(List<String> paths, String outPath) throws IOException {
        // Movies keep the list order, and that order sets the order in which segments are
        // appended.
        List<Movie> movies = new ArrayList<>();
        for (String path : paths) {
            movies.add(MovieCreator.build(path));
        }
        Movie result = new Movie();
        // "vide" and "soun" are the ISO handler types for video and audio tracks.
        for (String handler : new String[]{"vide", "soun"}) {
            List<Track> tracks = new ArrayList<>();
            for (Movie movie : movies) {
                for (Track track : movie.getTracks()) {
                    if (handler.equals(track.getHandler())) {
                        tracks.add(track);
                        // Only the first track of this handler is taken from each movie, so each
                        // movie adds at most one entry.
                        break;
                    }
                }
            }
            // Example: with three segments where one has no audio, 2 sound tracks against 3 movies
            // drops audio and the output is video only.
            if (!tracks.isEmpty() && tracks.size() == movies.size()) {
                result.addTrack(new AppendTrack(tracks.toArray(new Track[0])));
            }
        }
        try {
            // An empty path list or no handler shared by all segments leaves no tracks. The throw
            // is inside try so the tracks still get closed.
            if (result.getTracks().isEmpty()) {
                throw new IOException("no common track to join in " + paths);
            }
            File out = new File(outPath);
            // A bare file name has no parent, so no directories are made.
            if (out.getParentFile() != null) {
                out.getParentFile().mkdirs();
            }
            Container container = new DefaultMp4Builder().build(result);
            FileOutputStream fos = new FileOutputStream(out);
            try {
                container.writeContainer(fos.getChannel());
            } finally {
                fos.close();
            }
        } finally {
            for (Movie movie : movies) {
                for (Track track : movie.getTracks()) {
                    track.close();
                }
            }
        }
    }
}
