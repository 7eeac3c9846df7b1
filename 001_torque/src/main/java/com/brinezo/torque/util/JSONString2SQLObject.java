package com.brinezo.torque.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.brinezo.torque.common.JsonQueryKeyword;
import com.brinezo.torque.common.SQLObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * JSON parser used to parse the commonJSON:
 *      Criterion -> JSON
 * Into SQLDSL object:
 *      SQLDSL -> SearchCondition -> String
 * The commonJSON will look like:
 *  "searchCondition" : {
 *     "memberId":"1234",
 *     "someothercriterion": "criterionvalue",
 *     "someothercriterion2": {
 *         "$gt":"value1",
 *         "$lt":"43"
 *         }
 *  }
 */

public class JSONString2SQLObject {
    private String m_OriginalJSONString="";
    public JSONString2SQLObject() {
        super();
    }

    public JSONString2SQLObject(String jsonString) {
        this.m_OriginalJSONString =jsonString;
    }

    /**
     * Parses the stored JSON string into an SQLObject. The search condition
     * is only set when the root object has a "searchCondition" member.
     */
    public SQLObject parse() throws JsonParseException {
        SQLObject sqlObject=new SQLObject();


        JsonParser jsonParser = new JsonParser();
        // Spaces are removed only from the log line. The string that is parsed keeps them.
        System.out.println("\nOriginal String:"+this.m_OriginalJSONString.replace(" ","")); //remove spaces

        JsonElement rootJsonElement = jsonParser.parse(this.m_OriginalJSONString);
        // The root must be a JSON object. Gson throws IllegalStateException for an array or a
        // primitive here.
        JsonObject rootJsonObject = rootJsonElement.getAsJsonObject();
        // Without a searchCondition member, the returned SQLObject has no search condition set.
        if (rootJsonObject.has(SQLObject.SEARCHCONDITION)) {
            sqlObject.setSearchCondition(
                    parseSearchCondition(
                            "",
                            rootJsonObject.getAsJsonObject(SQLObject.SEARCHCONDITION)
                    )
            );
        }
        return sqlObject;
    }

    /**
     * Replaces the stored string, so later calls to parse() reuse this input.
     */
    public SQLObject parse(String jsonString) {
        this.m_OriginalJSONString =jsonString;
        return parse();
    }

    /**
     * Turns each member into a condition and joins them with " AND " in the object's member order.
     * An empty object gives "". Example: {"memberId":"1234","active":true,"n":5} gives
     * "memberId='1234' AND active=TRUE AND n=5".
     */
    private String parseSearchCondition(String parent, JsonObject searchConditionJsonObject){
        ArrayList<String> conditions=new ArrayList<>();
        String conditionStr;
        Set<Map.Entry<String, JsonElement>> conditionProperties = searchConditionJsonObject.entrySet();
        Iterator<Map.Entry<String, JsonElement>> itr = conditionProperties.iterator();
        while (itr.hasNext()) {
            Map.Entry<String, JsonElement> mapEntry = itr.next();
            String key = mapEntry.getKey();
            JsonElement val = mapEntry.getValue();
            if (!JsonQueryKeyword.isKeyword(key)) {
                conditionStr = parseSimpleValue(parent,key, val);
                // Empty parts, such as those from an empty nested object, are left out so the join
                // leaves no dangling " AND ".
                if (!conditionStr.isEmpty()) {
                    conditions.add(conditionStr);
                }
            } else {
                conditionStr = parseKeyword(parent,key, val);
                if (!conditionStr.isEmpty()) {
                    conditions.add(conditionStr);
                }
            }
        }
        String sqlString = StringUtils.join(conditions," AND ");
        System.out.println("SQL String:"+ sqlString);
        return sqlString;
    }

    private String parseSimpleValue( String parent,String key, JsonElement val){
        // The key becomes a column name in the SQL text, so only plain names (letters, digits,
        // '_' and '.') are taken.
        if (!key.matches("[A-Za-z_][A-Za-z0-9_.]*")) {
            throw new JsonParseException("Invalid search condition key : " + key);
        }
        if (val.isJsonPrimitive()) { //'simple value stop here
            String conditionPart=parsePrimitive(val);
             return key+"="+conditionPart;
        } else if (val.isJsonObject()) {//'if we have an object, there is another level, recursion
            // The key is passed down as the parent, so keyword members inside compare against this
            // column. Plain members inside build their own key=value and ignore it.
            String conditionPart  = parseSearchCondition(key, val.getAsJsonObject());
            return conditionPart;
        }
        // Arrays and nulls are not supported
        throw new JsonParseException("Arrays and nulls are not supported for key : " + key);
    }

    private String parseKeyword( String parent,String key, JsonElement val){

        if (val.isJsonPrimitive()) {
            String conditionPart=parsePrimitive(val);
            // A keyword other than the four below leaves the operator empty.
            String operator="";

            if(key.equalsIgnoreCase(JsonQueryKeyword.GREATERTHAN)) {
                operator=">";
            }
            else if(key.equalsIgnoreCase(JsonQueryKeyword.LESSTHAN)){
                operator="<";
            }
            else if(key.equalsIgnoreCase(JsonQueryKeyword.GREATERTHANOREQUAL)){
                operator=">=";
            }
            else if(key.equalsIgnoreCase(JsonQueryKeyword.LESSTHANOREQUAL)){
                operator="<=";
            }

            // parent is the enclosing column, so parent "age" with a greater-than keyword and
            // value 43 gives "age>43". At the top level parent is "", so the result starts with
            // the operator.
            return parent+operator+conditionPart;
        } else if (val.isJsonObject()) {//'if we have an object, there is another level, recursion
            String conditionPart  = parseSearchCondition(key, val.getAsJsonObject());
             return key + conditionPart;
        }
        // Arrays and nulls are not supported
        throw new JsonParseException("Arrays and nulls are not supported for key : " + key);
    }

    private String parsePrimitive(JsonElement val){
        String conditionPart = "";
        JsonPrimitive valPrimitive = val.getAsJsonPrimitive();
        if (valPrimitive.isBoolean()) {
            // Booleans become the SQL words TRUE or FALSE, unquoted.
            conditionPart = valPrimitive.getAsString().equalsIgnoreCase("true")?"TRUE":"FALSE";
        } else if (valPrimitive.isNumber()) {
            // Numbers go in unquoted, so 43 gives 43 while "43" gives '43'.
            conditionPart = valPrimitive.getAsNumber().toString();
        } else if (valPrimitive.isString()) {
            // escape single quotes inside the SQL string literal
            conditionPart = "\'"+valPrimitive.getAsString().replace("'", "''")+"\'";
        }
        return conditionPart;
    }
}
