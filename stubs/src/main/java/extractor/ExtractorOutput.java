// Stand-in for ExoPlayer 2.19 internals (not served; nothing in the app reaches them): ExtractorOutput.
package extractor;

public interface ExtractorOutput {
    TrackOutput track(int id, int type);

    void endTracks();

    void seekMap(SeekMap seekMap);
}
