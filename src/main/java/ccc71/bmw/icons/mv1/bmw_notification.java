/*
 * Turns a voltage reading carried in an Intent into a status icon and label for the inherited
 * notification base class. prepareData reads the "text", "volt" and "plugged" extras and stores
 * the text, the level and an icon in fields it inherits. It gets the icon from getIcon, which maps
 * millivolts to a green drawable when plugged and a red one otherwise. formatData renders a level
 * in millivolts.
 */
package ccc71.bmw.icons.mv1;

import android.content.Context;
import android.content.Intent;

import ccc71.at.icons.notification;

public class bmw_notification extends notification {
	/**
	 * Green icons for 2800 through 8900 mV, 62 entries. getIcon assumes position i holds the icon
	 * for 28+i hundred millivolts, so entries must stay contiguous and in order.
	 */
	int[] g_icons =
		{
        R.drawable.glevel28,
        R.drawable.glevel29,
        R.drawable.glevel30,
        R.drawable.glevel31,
        R.drawable.glevel32,
        R.drawable.glevel33,
        R.drawable.glevel34,
        R.drawable.glevel35,
        R.drawable.glevel36,
        R.drawable.glevel37,
        R.drawable.glevel38,
        R.drawable.glevel39,
        R.drawable.glevel40,
        R.drawable.glevel41,
        R.drawable.glevel42,
        R.drawable.glevel43,
        R.drawable.glevel44,
        R.drawable.glevel45,
        R.drawable.glevel46,
        R.drawable.glevel47,
        R.drawable.glevel48,
        R.drawable.glevel49,
        R.drawable.glevel50,
        R.drawable.glevel51,
        R.drawable.glevel52,
        R.drawable.glevel53,
        R.drawable.glevel54,
        R.drawable.glevel55,
        R.drawable.glevel56,
        R.drawable.glevel57,
        R.drawable.glevel58,
        R.drawable.glevel59,
        R.drawable.glevel60,
        R.drawable.glevel61,
        R.drawable.glevel62,
        R.drawable.glevel63,
        R.drawable.glevel64,
        R.drawable.glevel65,
        R.drawable.glevel66,
        R.drawable.glevel67,
        R.drawable.glevel68,
        R.drawable.glevel69,
        R.drawable.glevel70,
        R.drawable.glevel71,
        R.drawable.glevel72,
        R.drawable.glevel73,
        R.drawable.glevel74,
        R.drawable.glevel75,
        R.drawable.glevel76,
        R.drawable.glevel77,
        R.drawable.glevel78,
        R.drawable.glevel79,
        R.drawable.glevel80,
        R.drawable.glevel81,
        R.drawable.glevel82,
        R.drawable.glevel83,
        R.drawable.glevel84,
        R.drawable.glevel85,
        R.drawable.glevel86,
        R.drawable.glevel87,
        R.drawable.glevel88,
        R.drawable.glevel89,
		};

	/**
	 * Red set used when not plugged, with the same 62-entry layout that getIcon indexes
	 * identically.
	 */
	int[] r_icons =
		{
        R.drawable.rlevel28,
        R.drawable.rlevel29,
        R.drawable.rlevel30,
        R.drawable.rlevel31,
        R.drawable.rlevel32,
        R.drawable.rlevel33,
        R.drawable.rlevel34,
        R.drawable.rlevel35,
        R.drawable.rlevel36,
        R.drawable.rlevel37,
        R.drawable.rlevel38,
        R.drawable.rlevel39,
        R.drawable.rlevel40,
        R.drawable.rlevel41,
        R.drawable.rlevel42,
        R.drawable.rlevel43,
        R.drawable.rlevel44,
        R.drawable.rlevel45,
        R.drawable.rlevel46,
        R.drawable.rlevel47,
        R.drawable.rlevel48,
        R.drawable.rlevel49,
        R.drawable.rlevel50,
        R.drawable.rlevel51,
        R.drawable.rlevel52,
        R.drawable.rlevel53,
        R.drawable.rlevel54,
        R.drawable.rlevel55,
        R.drawable.rlevel56,
        R.drawable.rlevel57,
        R.drawable.rlevel58,
        R.drawable.rlevel59,
        R.drawable.rlevel60,
        R.drawable.rlevel61,
        R.drawable.rlevel62,
        R.drawable.rlevel63,
        R.drawable.rlevel64,
        R.drawable.rlevel65,
        R.drawable.rlevel66,
        R.drawable.rlevel67,
        R.drawable.rlevel68,
        R.drawable.rlevel69,
        R.drawable.rlevel70,
        R.drawable.rlevel71,
        R.drawable.rlevel72,
        R.drawable.rlevel73,
        R.drawable.rlevel74,
        R.drawable.rlevel75,
        R.drawable.rlevel76,
        R.drawable.rlevel77,
        R.drawable.rlevel78,
        R.drawable.rlevel79,
        R.drawable.rlevel80,
        R.drawable.rlevel81,
        R.drawable.rlevel82,
        R.drawable.rlevel83,
        R.drawable.rlevel84,
        R.drawable.rlevel85,
        R.drawable.rlevel86,
        R.drawable.rlevel87,
        R.drawable.rlevel88,
        R.drawable.rlevel89,
		};

	@Override
	protected void prepareData(Context context, Intent intent, boolean supports_notifications) {
		text = intent.getStringExtra("text");
		// A missing "volt" extra falls back to 2700 mV, which getIcon clamps to the lowest icon.
		level = intent.getIntExtra("volt", 2700);
		// Any nonzero value counts as plugged; an absent extra reads as 0 and selects the red set.
		int plugged = intent.getIntExtra("plugged", 0);
		icon = getIcon(plugged != 0, level);
	}

	@Override
	protected String formatData(Context context, int level) {
		// For example 3700 becomes "3700mV", with no unit conversion.
		return level + "mV";
	}


	// Picks the icon for the voltage in 100 mV steps, starting at 2.8 V
	private int getIcon(boolean plugged, int level) {
		// Rounds to the nearest 100 mV before offsetting. For example 3749 gives 37.49, which
		// rounds to 37 and index 9 (level 37), while 3750 rounds up to 38 and index 10.
		final int index = Math.round((float) level / 100) - 28;
		if (plugged) {
			// Readings under 2750 mV give a negative index and clamp to the first icon. Index 0
			// also lands here, the same drawable as g_icons[0].
			if (index <= 0)
				return R.drawable.glevel28;
			// From 8950 mV the index reaches 62, past the last slot, so the highest icon is
			// returned instead.
			if (index >= g_icons.length)
				return R.drawable.glevel89;
			else
				return g_icons[index];
		}
		else {
			// Same clamping as the plugged branch, applied to the red set.
			if (index <= 0)
				return R.drawable.rlevel28;
			if (index >= r_icons.length)
				return R.drawable.rlevel89;
			else
				return r_icons[index];
		}

	}

}
