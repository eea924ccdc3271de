/*
 * Heads-up display drawn each frame into the current buffer. It shows score and power at the top
 * in 16-point bold and the last frame time at the bottom in 10-point. Each string is drawn first
 * in black, offset one pixel down and right, and then in orange, which gives a drop shadow.
 */
import java.awt.Color;
import java.awt.Font;

class Infomation extends GameObject {
	Font f;
	Font f_small;
	Color color;
	Color color_shadow;
	int y;
	int y_small;

	/**
	 * Uses gbufg to measure the fonts, so it must already be assigned when this object is added.
	 */
	public void init(){
		f = new Font("Helvetica", Font.BOLD, 16);
		f_small = new Font("Helvetica", Font.BOLD, 10);
		GameInfo.gbufg.setFont(f);
		// With the baseline at the maximum ascent, the top line sits flush with the window's top
		// edge.
		y = GameInfo.gbufg.getFontMetrics().getMaxAscent();
		GameInfo.gbufg.setFont(f_small);
		// Raising the baseline by the maximum descent keeps descenders inside the window.
		y_small = GameInfo.WinY - GameInfo.gbufg.getFontMetrics().getMaxDescent();
		color = new Color(255,200,0);
		color_shadow = new Color(000,000,000);
		
	}

	public void run(){
		String s;
		GameInfo.gbufg.setFont(f);
		s = "SCORE : "+GameInfo.score;
		GameInfo.gbufg.setColor(color_shadow);
		GameInfo.gbufg.drawString(s,9,y+1);
		GameInfo.gbufg.setColor(color);
		GameInfo.gbufg.drawString(s,8,y);

		s = "POWER : "+GameInfo.power;
		GameInfo.gbufg.setColor(color_shadow);
		GameInfo.gbufg.drawString(s,200+1,y+1);
		GameInfo.gbufg.setColor(color);
		GameInfo.gbufg.drawString(s,200,y);

		GameInfo.gbufg.setFont(f_small);
		s = GameInfo.time_left+" ms/f";
		GameInfo.gbufg.setColor(color_shadow);
		GameInfo.gbufg.drawString(s,9,y_small+1);
		GameInfo.gbufg.setColor(color);
		GameInfo.gbufg.drawString(s,8,y_small);
	}
}
