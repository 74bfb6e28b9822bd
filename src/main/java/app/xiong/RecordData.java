/*
 * Holds one record: eight text fields that start as empty strings and a raw byte array that stays
 * null until a caller assigns it.
 */
package app.xiong;

//=============================================================================

class RecordData
{
	public byte[] rawData;
	public String text1;
	public String text2;
	public String text3;
	public String text4;
	public String text5;
	public String text6;
	public String text7;
	public String text8;
	
	//=============================================================================
	   
	public RecordData()
	{
		text1 = "";
		text2 = "";
		text3 = "";
		text4 = "";
		text5 = "";
		text6 = "";
		text7 = "";
		text8 = "";
	}
}
