/*
 * Holds one level's index, name, running score, best score, lives, hit count and energy. Point
 * changes go through changeScore, which floors the score at 0, and star counts come from a score
 * by fixed thresholds. updateMaxScore copies the running score into the best score only when it is
 * higher.
 */
package com.elvovo.moopa.presenter;

public final class LevelRecord {
   /**
    * Exactly 6000 gives 3, above 4800 gives 2, exactly 0 gives 0, anything else gives 1; e.g. 5000
    * gives 2, 4800 gives 1, 6100 gives 2.
    */
   private static final int starsFor(int pScore) {
      if (pScore == 6000)
         return 3;
      else if (pScore > 4800)
         return 2;
      else if (pScore == 0)
         return 0;
      return 1;
   }

   private void changeScore(int pScoreChange) {
      this.score += pScoreChange;
      // The floor means losing 100 points at a score of 50 leaves 0, not -50.
      if (this.score < 0) {
         this.score = 0;
      }
   }

   private final int index;
   private int score;
   private int maxScore;
   private String name;
   private int lives = 3;
   private int winCount;
   private float energy;

   public LevelRecord(int index, String name) {
      this.index = index;
      this.name = name;
   }

   /**
    * A hit adds 300 and counts a win, a miss adds 200; the amount added is returned.
    */
   public final int awardPoints(boolean hit) {
      int scoreAward;
      if (hit) {
         this.winCount++;
      }
      if (hit) {
         scoreAward = 300;
      } else {
         scoreAward = 200;
      }
      this.changeScore(scoreAward);
      return scoreAward;
   }

   public final void reset() {
      this.score = 0;
      this.lives = 3;
      this.winCount = 0;
      // Energy is set to 100 here, while a new record starts with 0.
      this.energy = 100;
   }

   public final int getScore() {
      return this.score;
   }

   public final int getMaxScore() {
      return this.maxScore;
   }

   public final void setMaxScore(int score) {
      this.maxScore = score;
   }

   public final int getStars() {
      return starsFor(this.maxScore);
   }

   public final int getCurrentStars() {
      return starsFor(score);
   }

   public final int getIndex() {
      return this.index;
   }

   public final int getLives() {
      return this.lives;
   }

   /**
    * Takes one life and 100 points; the returned -100 is the nominal change even when the floor
    * took less.
    */
   public final int loseLife() {
      this.lives--;
      int pointsLost = -100;
      this.changeScore(pointsLost);
      return pointsLost;
   }

   public final void updateMaxScore() {
      if (this.score > this.maxScore) {
         this.maxScore = this.score;
      }
   }

   public final String getName() {
      return this.name;
   }
}
