/*
 * Splits Alipay's raw result on ';' and keeps the text inside the braces of each known key. Keys
 * missing from the text, or a null input, leave their field null.
 */
package com.king.reading.ali;

/**
 * Alipay's answer "resultStatus={..};result={..};memo={..}" in its parts.
 */
public class PayResult {
	private String resultStatus;
	private String result;
	private String memo;

	public PayResult(String rawResult) {
		if (rawResult == null) {
			return;
		}
		for (String part : rawResult.split(";")) {
			// resultStatus is tested before result because it also starts with "result"; in the
			// other order the status part would land in the result branch.
			if (part.startsWith("resultStatus")) {
				resultStatus = value(part, "resultStatus");
			} else if (part.startsWith("result")) {
				result = value(part, "result");
			} else if (part.startsWith("memo")) {
				memo = value(part, "memo");
			}
		}
	}

	/**
	 * For example, "memo={paid}" gives paid; a part not in key={...} form gives an empty string.
	 */
	private static String value(String part, String key) {
		String prefix = key + "={";
		return part.startsWith(prefix) && part.endsWith("}") ? part.substring(prefix.length(), part.length() - 1) : "";
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}

	public String getMemo() {
		return memo;
	}

	@Override
	public String toString() {
		return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
	}
}
