/*
 * Collects the distinct values of a list into a set, printing the set after every element.
 */
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Dummy {
	public static void main(String[] args) {
		Set<Long> teacherIdSet = new HashSet<Long>();
		List<Long> teacherRoleList = new ArrayList<Long>();
		teacherRoleList.add(8L);
		teacherRoleList.add(8L);
		teacherRoleList.add(8L);
		teacherRoleList.add(8L);
		teacherRoleList.add(8L);
		teacherRoleList.add(8L);
		teacherRoleList.add(15L);
		teacherRoleList.add(8L);
		teacherRoleList.add(8L);
		for (Long number : teacherRoleList) {
			// The loop body runs at most once per value, since adding the number makes contains
			// true; with this list "##" prints twice, once for 8 and once for 15.
			while(!teacherIdSet.contains(number)){
				System.out.println("##");
				teacherIdSet.add(number);
			}
			System.out.println(teacherIdSet);
		}
	}
}
