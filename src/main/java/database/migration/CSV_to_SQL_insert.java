package database.migration;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;

import tool.regEx.DataNormalizer;

/**
 * Format CSV file and generate a SQL insert compatible with the new DB
 */
public class CSV_to_SQL_insert {

	String file;
	String table;
	boolean writeToFile;

	/**
	 * When writing to a file, the inserts are saved in "inserts_" + table name + ".txt"
	 * @param textFile
	 * @param tableName
	 * @param _writeToFile true to save the inserts in a file, false to print them
	 */
	public CSV_to_SQL_insert(String textFile, String tableName, boolean _writeToFile){
		file = textFile;
		table = tableName;
		this.writeToFile = _writeToFile;

	}

	/**
	 * True when an odd number of double quotes occurs before index, meaning that position lies
	 * inside an open quoted value. For `a;"b;c` at index 4, one quote precedes it, so the result
	 * is true. A doubled quote counts twice and leaves parity unchanged.
	 */
	public static boolean isInQuote(String text, int index){
		int count =0;
		for(int i =0;i<index;i++){
			if(text.charAt(i) == '"'){
				count ++;
			}
		}
		return (count%2) !=0;
	}

	public void CSV_to_Array() throws FileNotFoundException, IOException{
		// ISO-8859-1 maps every byte to one char, so reading never fails on bytes that are invalid
		// in other charsets.
		BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(file), Charset.forName("ISO-8859-1")));
		String csv;
		ArrayList<String> array;
		int lastComma,nextComma;
		BufferedWriter out =null;
		try{
		if(writeToFile){
			// The output file is created in the working directory and replaces any existing file
			// of that name.
			out = new BufferedWriter(new FileWriter("inserts_"+table+".txt"));
		}
		// Processing stops at the first line that normalizes to an empty string, so a blank line
		// ends the conversion.
		while((csv = DataNormalizer.normalize(br.readLine())).equals("")==false){
			lastComma =0;
			array = new ArrayList<>();
			// Using >= collects an empty last field after a trailing ';'. For example, "a;b;"
			// yields "a", "b", "".
			while(csv.length()>=lastComma){
				nextComma = (csv.indexOf(";", lastComma));
				while(nextComma >= 0 && isInQuote(csv.substring(lastComma), nextComma-lastComma)){
					nextComma = csv.indexOf(";", nextComma+1);
				}
				String value;

				if(nextComma >=0 ){
					value =csv.substring(lastComma, nextComma);
					lastComma=nextComma+1;
				}else{
					value = csv.substring(lastComma);
					// Setting lastComma past the end is what ends the field loop.
					lastComma = csv.length()+1;
					// a quoted value spans several lines until the closing quote
					if(isInQuote(value, value.length())){
						String line;
						// Continuation lines are joined with "\n" until a line containing a quote
						// is reached.
						do{
							line = br.readLine();
							if(line == null){
								break;
							}
							csv = DataNormalizer.normalize(line);
							value += ("\n"+csv);
						}while(csv.contains("\"") == false);
						nextComma = csv.indexOf(";", csv.indexOf("\""));
						if(line != null && nextComma >= 0){
							value = value.substring(0, value.length()-csv.length()+nextComma);
							lastComma = nextComma+1;
						}else{
							lastComma = csv.length()+1;
						}
					}
				}
				// NULL markers become empty strings, so they are written as "" rather than as SQL
				// NULL.
				if(value ==null||value.equals("NULL")|| value.equals("null")){
					value = "";
				}
				if(value.startsWith("\"")){
					// A quoted value loses its surrounding quotes, and each doubled quote inside
					// stands for one quote.
					value = value.substring(1);
					if(value.endsWith("\"")){
						value = value.substring(0, value.length()-1);
					}
					value = value.replace("\"\"", "\"");
				}
				array.add(value);
			}
			if(writeToFile){
				out.write(createInsertFromArray(array.toArray(new String[array.size()]))+"\n");
			}else{
				System.out.println(createInsertFromArray(array.toArray(new String[array.size()])));
			}

		}
		}finally{
		br.close();
		if(out != null){
			out.close();
		}
		}
	}

	/**
	 * Generate SQL insert base on data table fill from the array
	 * @param array array of data with all column to share the same number of items
	 * @return the final insert
	 */
	public String createInsertFromArray(String[] array){
		// Each table keeps only the listed CSV columns, in the listed order. The row must have
		// more entries than the largest index. An unknown table name produces an empty VALUES().
		String insert ="INSERT INTO "+table+" VALUES(";
		if(table.equals("client")){
			int[] columns = {0,1,2,3,4,5,6,7,8,9,12};
			insert += createInsertValue(columns, array);

		}else if(table.equals("chambre")){
			int[] columns = {0,1,3,4,5,6,7};
			// For chambre, column 1 is cut to its first character and column 4 becomes "1" only
			// for "AVANT", otherwise "0". Column 2 is dropped.
			if(!array[1].equals("")){
				array[1] = array[1].substring(0, 1);
			}
			if(array[4].equals("AVANT")){
				array[4] = "1";
			}else{
				array[4] = "0";
			}
			insert += createInsertValue(columns, array);

		}else if(table.equals("depots")){
			int[] columns = {0,1,2};
			insert += createInsertValue(columns, array);

		}else if(table.equals("encaissement")){
			int[] columns = {0,1,2,3};
			insert += createInsertValue(columns, array);

		}else if(table.equals("facture")){
			int[] columns = {0,1,2,3,4,5,6,7,8,9};
			insert += createInsertValue(columns, array);

		}else if(table.equals("fermeture")){
			int[] columns = {0,1,2,3};
			insert += createInsertValue(columns, array);

		}else if(table.equals("categorie")){
			int[] columns = {0,1};
			insert += createInsertValue(columns, array);

		}else if(table.equals("methode_encaissement")){
			int[] columns = {0,1};
			insert += createInsertValue(columns, array);

		}else if(table.equals("statut")){
			int[] columns = {0,1};
			insert += createInsertValue(columns, array);

		}else if(table.equals("permanente")){
			int[] columns = {0,1,9,10,11,12,13};
			insert += createInsertValue(columns, array);

		}else if(table.equals("stock")){
			int[] columns = {0,1,2,3,4,5};
			insert += createInsertValue(columns, array);

		}else if(table.equals("ventes")){
			int[] columns = {0,1,2,3,4,5,6};
			insert += createInsertValue(columns, array);

		}
		insert +=");";
		return insert;
	}
	/**
	 * Wraps each selected value in double quotes, separated by ", ", with its backslashes and
	 * double quotes escaped. With indexes {0,2} on "a","b","c" the result is "a", "c". At least
	 * one index is required.
	 */
	public String createInsertValue(int[] columnIndex, String[]array){
		String values= "\"";
		for(int i =0; i <columnIndex.length-1;i++){
			values += array[columnIndex[i]].replace("\\", "\\\\").replace("\"", "\\\"")+"\", \"";
		}
		values +=array[columnIndex[columnIndex.length-1]].replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
		return values;
	}

	/**
	 * @param args le fichier CSV puis la table, par exemple : "Table - Chambres.txt" chambre
	 */
	public static void main(String[] args) {
		CSV_to_SQL_insert converter =new CSV_to_SQL_insert(args[0], args[1], true);
		try {
			converter.CSV_to_Array();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
