/*
 * Draws a random value for count 11 and, when the gap up to 11 is below 5, shifts it down by that
 * gap; a draw of 8 gives diff 3 and then 5.
 */
import com.brinezo.torque.util.CommonUtil;

public class DivideZeroDemo {

	public static void main(String args[]) {

		int maxResult = 5;
		Long count = 11L;
		Long randomVal = CommonUtil.getRandomNumber(count);
		System.out.println("## random value : "+randomVal);
		long diff = count - randomVal; 

		System.out.println("## diff : "+diff);
		if(diff < maxResult){
			randomVal = randomVal - diff;
		}

		System.out.println("## random value : "+randomVal);

	}
}
