/*
 * Mutable settings for a player: video URL, VOD or live type, and start time.
 */
package player;

public class PlayerConfig {
    private String videoUrl;
    private PlayerType playerType;
    private int startTime;

    public enum PlayerType{
        PLAYER_TYPE_VOD,
        PLAYER_TYPE_LIVE;
    }

    /**
     * A new config has an empty URL and the live type, and startTime stays 0 until set.
     */
    public PlayerConfig(){
        videoUrl = "";
        playerType = PlayerType.PLAYER_TYPE_LIVE;
    }

    public PlayerType getPlayerType() {
        return playerType;
    }

    public int getStartTime() {
        return startTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setPlayerType(PlayerType playerType) {
        this.playerType = playerType;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
