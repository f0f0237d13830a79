/*
 * Splits a string into diacritic characters and base characters, as judged by the CharClassifier,
 * and records each one's position in the original text. merge can then rebuild a string of the
 * same shape around a replacement base.
 */
package ralrotor.sahihmuslim;

class DiacriticSplitter {
	final CharClassifier classifier;
	// diacritics mark indices in original text
	int[] diacriticIndices;
	char[] diacritics;
	
	// base char indices in original text
	int[] baseIndices;
	char[] baseChars;
	
	DiacriticSplitter(CharClassifier classifier, String text)
	{
		this.classifier = classifier;
		int diacriticCount = 0;
		int textSize = text.length();
		
		// This first pass only counts diacritics, so that both array pairs can be sized exactly
		// before the second pass fills them.
		for(int i = 0 ; i < textSize ; i++)
		{
			if(classifier.isDiacritic(text.charAt(i)))
			{
				diacriticCount++;
			}
		}
		
		diacriticIndices = new int[diacriticCount];
		diacritics = new char[diacriticCount];
		
		baseIndices = new int[textSize - diacriticCount];
		baseChars = new char[textSize - diacriticCount];
		
		int di = 0, bi = 0, i = 0;
		while(i < text.length())
		{
			if(classifier.isDiacritic(text.charAt(i)))
			{
				diacriticIndices[di] = i;
				diacritics[di] = text.charAt(i);
				di++;
			}
			else
			{
				baseIndices[bi] = i;
				baseChars[bi] = text.charAt(i);
				bi++;
			}
			i++;
		}		
	}
	
	/**
	 * newBase needs exactly as many characters as baseChars, and a shorter one throws at charAt.
	 * Example: if the classifier marks only the middle character of "abc" as a diacritic, then
	 * merge("xz") gives "xbz".
	 */
	String merge(String newBase)
	{
		char[] chars = new char[newBase.length() + diacritics.length];
				
		for(int i = 0 ; i < baseIndices.length; i++)
		{
			chars[baseIndices[i]] = newBase.charAt(i);
		}
		
		for(int i = 0 ; i < diacriticIndices.length; i++)
		{
			chars[diacriticIndices[i]] = diacritics[i];
		}
	 		
		return new String(chars);
	}
}
