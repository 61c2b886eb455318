/*
 * Draws six distinct lotto numbers and maps them to drawable resource ids for display.
 * getLottoNumbers makes the draw. resolveNumbers sorts it and replaces each number with the id of
 * R.drawable.num<n>, found by reflection. merge concatenates int arrays.
 */
package com.evreza.almanac;

import com.evreza.R;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Random;

public class LottoNumberUtils
{
	private static int[] resolveNumbers(int[] aNumbers){
		// Sorting happens before mapping, so the ids follow the ascending order of the drawn
		// numbers; the same array is overwritten in place.
		Arrays.sort(aNumbers);
		int[] aResolvedNumbers = aNumbers;

		int counter = 0;
		for (int i : aNumbers)
		{
			aResolvedNumbers[counter] = lookupNumberValue(i);
			counter++;
		}

		return aResolvedNumbers;
	}


	/**
	 * Reads the static field "num" + value of R.drawable by reflection. Returns 0 if the field is
	 * missing or unreadable.
	 */
	private static int lookupNumberValue(int value)
	{
		int lookupValue = 0;
		String lookupString = "num" + value;

		try
		{
			Class<R.drawable> res = R.drawable.class;
			Field fld = res.getField(lookupString);
			lookupValue = fld.getInt(null);
		}
		catch (Exception e)
		{
		}

		return lookupValue;
	}

	public static int[] getLottoNumbers()
	{
		Random r = new Random();
		int counter = 6;
		int[] aNumbers = new int[counter];

		for (int i = 0; i < counter; i++)
		{
			// Values range 1..45. On a duplicate, i is stepped back so the slot is drawn again.
			aNumbers[i] = 1 + r.nextInt(45);

			for (int j = 0; j < i; j++)
			{
				if (aNumbers[i] == aNumbers[j])
				{
					i--;
					break;
				}
			}
		}

		return resolveNumbers(aNumbers);
	}


	public static int[] merge(int[]... arrays)
	{
		int finalLength = 0;
		for (int[] a : arrays)
		{
			finalLength += a.length;
		}

		int[] dest = new int[finalLength];

		// destPos advances by the previous array's length, so each array lands right after the one
		// before; no arrays gives an empty result.
		for (int i = 0, destPos = 0; i < arrays.length; i++)
		{
			if (i > 0)
			{
				destPos += arrays[i - 1].length;
			}

			int length = arrays[i].length;
			System.arraycopy(arrays[i], 0, dest, destPos, length);
		}

		return dest;
	}


}
