/*
 * Holds the current round's counters; addScore keeps scoreText matching score, so the text is
 * rebuilt only when points change.
 */
package game;

public final class Score {

    public static int time;
    public static int lives;
    public static int bonus;
    public static int score;
    public static String scoreText;

    public static void addScore(int points) {
        Score.score = Score.score + points;
        Score.scoreText = new StringBuffer().append("").append(Score.score).toString();
    }

}
