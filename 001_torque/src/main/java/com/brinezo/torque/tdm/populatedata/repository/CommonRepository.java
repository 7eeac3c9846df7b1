package com.brinezo.torque.tdm.populatedata.repository;

import com.brinezo.torque.exception.TDMDataParseException;
import com.brinezo.torque.exception.TDMDateParseException;
import com.brinezo.torque.exception.TDMDecimalParseException;
import com.brinezo.torque.exception.TDMGeneralException;
import com.brinezo.torque.exception.TDMInvalidTableOrFieldNameException;
import com.brinezo.torque.exception.TDMNumericParseException;
import com.brinezo.torque.tdm.entity.enums.OtherFiltersEnum;
import com.brinezo.torque.tdm.request.model.DBCriteriaBuilderEnum;
import com.brinezo.torque.tdm.request.model.DBCriteriaBuilderOperatorsEnum;
import com.brinezo.torque.tdm.request.model.DBParamModel;
import com.brinezo.torque.tdm.request.model.DBParamModelRequest;
import com.brinezo.torque.util.CommonUtil;
import com.brinezo.torque.util.DateUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityTransaction;
import javax.persistence.NoResultException;
import javax.persistence.Query;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Expression;
import javax.persistence.criteria.FetchParent;
import javax.persistence.criteria.Join;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

/**
 * The Class CommonRepository.
 *
 * @param <T> the generic type
 */
public class CommonRepository<T> extends Repository {

	
	/**
	 * Gets the entity manager.
	 *
	 * @return the entity manager
	 */
	public EntityManager getEntityManagerInstance() {
		return getEntityManager();
	}
	
	/**
	 * Get.
	 *
	 * @param entitymanager the entitymanager
	 * @param t the t
	 * @param id the id
	 * @return the t
	 */
	public T get(EntityManager entitymanager, Class<T> t, long id) {
		// find looks up by primary key and returns null when no row has this id.
		return entitymanager.find(t, id);
	}
	
	/**
	 * Persist.
	 *
	 * @param entitymanager the entitymanager
	 * @param transaction the transaction
	 * @param obj the obj
	 * @return the t
	 */
	public T persist(EntityManager entitymanager, EntityTransaction transaction, T obj) {
		try {
			// A failure here rolls the transaction back and is thrown on to the caller.
			entitymanager.persist(obj);
		}catch(Exception ex) {
			transaction.rollback();
			throw ex;
		}
		return obj;
	}
	
	/**
	 * Update.
	 *
	 * @param entitymanager the entitymanager
	 * @param transaction the transaction
	 * @param obj the obj
	 * @return the t
	 */
	public T update(EntityManager entitymanager, EntityTransaction transaction, T obj) {
		try {
			// The value returned is the argument passed in, not the managed instance that merge
			// returns.
			entitymanager.merge(obj);
		}catch(Exception ex) {
			System.out.println("#### update failed : ");
			ex.printStackTrace();
			transaction.rollback();
			throw ex;
		}
		return obj;
	}
	
	/**
	 * Count.
	 *
	 * @param entitymanager the entitymanager
	 * @param transaction the transaction
	 * @param className the class name
	 * @return the long
	 */
	public long count(EntityManager entitymanager, EntityTransaction transaction, String className) {
		try {
			// The class name is the JPQL entity name and is joined into the query text as given,
			// so it must match a mapped entity name exactly.
			String strQry = new StringBuilder("select count(*) from ").append(className).append(" c").toString();
			Query qry = entitymanager.createQuery(strQry);
			Object obj = qry.getSingleResult();
			// On an empty table the count query still returns a row, but a null result maps to 0.
			if (obj == null) {
				return 0;
			}
			// JPQL count yields a Long, so the unboxing cast holds.
			return (long) obj;
		}catch(Exception ex) {
			transaction.rollback();
			throw ex;
		}
	}
	
	/**
	 * Gets the max id.
	 *
	 * @param entitymanager the entitymanager
	 * @param transaction the transaction
	 * @param className the class name
	 * @return the max id
	 */
	public long getMaxId(EntityManager entitymanager, EntityTransaction transaction, String className) {
		try {
			// The entity must have an attribute named id for this query to parse.
			String strQry = new StringBuilder("select max(c.id) from ").append(className).append(" c").toString();	
			Query qry = entitymanager.createQuery(strQry);
			Object obj = qry.getSingleResult();
			if(obj == null) {
				return 0;
			}
			// max(c.id) returns null when the table has no rows, and the check above turns that
			// into 0. A non-Long id type makes this cast throw, which rolls back and is thrown on.
			return (long)obj;
		}catch(Exception ex) {
			transaction.rollback();
			throw ex;
		}
	}
	
	/**
	 * Gets the random list number.
	 *
	 * @param entitymanager the entitymanager
	 * @param transaction the transaction
	 * @param maxResult the max result
	 * @param t the t
	 * @param request the request
	 * @return the random list number
	 * @throws TDMDecimalParseException the TDM decimal parse exception
	 * @throws TDMNumericParseException the TDM numeric parse exception
	 * @throws TDMInvalidTableOrFieldNameException the TDM invalid table or field name exception
	 * @throws TDMDataParseException the TDM data parse exception
	 * @throws TDMDateParseException the TDM date parse exception
	 * @throws ParseException the parse exception
	 * @throws TDMGeneralException the TDM general exception
	 */
	private int getRandomListNumber(EntityManager entitymanager, EntityTransaction transaction, int maxResult, Class<T> t, DBParamModelRequest request) throws TDMDecimalParseException, TDMNumericParseException, TDMInvalidTableOrFieldNameException, TDMDataParseException, TDMDateParseException, ParseException, TDMGeneralException {
		// The result is a random offset into the filtered rows, pulled back so that at least
		// maxResult rows remain after it. For example, with count 100, random value 95 and
		// maxResult 10, diff is 5, which is below 10, so the offset becomes 95 - 5 = 90. A
		// maxResult of -1 leaves the random value unchanged.
		Long count = createWhereListQueryCount(entitymanager, transaction, t, request);
		Long randomVal = CommonUtil.getRandomNumber(count);
		System.out.println(new StringBuilder("## random value : ").append(randomVal).toString());	
		Long diff = count - randomVal;
		System.out.println(new StringBuilder("## diff : ").append(diff).toString());
		if (maxResult != -1) {
			if (diff < maxResult) {
				randomVal = (randomVal - diff);
			} 
		}
		System.out.println(new StringBuilder("## random value : ").append(randomVal).toString());
		return randomVal.intValue();
	}
	
	/**
	 * Creates the where list query count.
	 *
	 * @param entitymanager the entitymanager
	 * @param transaction the transaction
	 * @param t the t
	 * @param request the request
	 * @return the long
	 * @throws TDMDecimalParseException the TDM decimal parse exception
	 * @throws TDMNumericParseException the TDM numeric parse exception
	 * @throws TDMInvalidTableOrFieldNameException the TDM invalid table or field name exception
	 * @throws TDMDataParseException the TDM data parse exception
	 * @throws TDMDateParseException the TDM date parse exception
	 * @throws ParseException the parse exception
	 * @throws TDMGeneralException the TDM general exception
	 */
	private Long createWhereListQueryCount(EntityManager entitymanager, EntityTransaction transaction, Class<T> t, DBParamModelRequest request) throws TDMDecimalParseException, TDMNumericParseException, TDMInvalidTableOrFieldNameException, TDMDataParseException, TDMDateParseException, ParseException, TDMGeneralException {
		Map<String, String> otherFilterMap = request.getOtherFilter();
		CriteriaBuilder criteriaBuilder = entitymanager.getCriteriaBuilder();
		CriteriaQuery<T> criteriaQuery = criteriaBuilder.createQuery(t);
	    Root<T> from = criteriaQuery.from(t);
	    // The query built for T is cast to a raw type so that it can select count(root) instead.
	    // From here on, select and criteriaQuery are the same object.
	    CriteriaQuery<Long> select = ((CriteriaQuery) criteriaQuery).select(criteriaBuilder.count(from));
		List<Predicate> andPredicates = new ArrayList<>();
		List<Predicate> orPredicates = new ArrayList<>();
		
		if (otherFilterMap != null) {
			// The environment filter becomes an AND STRING_EQUAL entry on an attribute named
			// environment of T. It is appended to the caller's criteria list, so each call that
			// sees this filter adds another copy to the same request.
			if (otherFilterMap.containsKey(OtherFiltersEnum.environment.toString())) {
				String environmentVal = otherFilterMap.get(OtherFiltersEnum.environment.toString());
					DBParamModel model = new DBParamModel(t.getSimpleName(), OtherFiltersEnum.environment.toString(),
							environmentVal, DBCriteriaBuilderEnum.STRING_EQUAL, DBCriteriaBuilderOperatorsEnum.AND);
					request.getCriteriaList().add(model);
			}
		}
		// Joins are cached by class name, so every criterion naming the same related class filters
		// the same joined row, not a separate join.
		Map<String, Join<T, Object>> joinMap = new HashMap<>();
		for (DBParamModel entry : request.getCriteriaList()) {
			addCriteriaBasedPredicate(transaction, criteriaBuilder, t, from, entry, andPredicates, orPredicates, joinMap);	
		}
		if (orPredicates.size() == 0) {
			select.where(andPredicates.toArray(new Predicate[] {}));
		}else if (andPredicates.size() == 0 && orPredicates.size() > 0) {
			Predicate p = criteriaBuilder.or(orPredicates.toArray(new Predicate[orPredicates.size()]));
			select.where(p);
		}else {
			// Every AND entry must hold, and at least one OR entry.
			Predicate and = criteriaBuilder.and(andPredicates.toArray(new Predicate[andPredicates.size()]));
			Predicate or = criteriaBuilder.or(orPredicates.toArray(new Predicate[orPredicates.size()]));
			select.where(and, or);
		}
		return entitymanager.createQuery(select).getSingleResult();
	}
	
	/**
	 * Gets the where single object.
	 *
	 * @param entitymanager the entitymanager
	 * @param transaction the transaction
	 * @param t the t
	 * @param request the request
	 * @return the where single object
	 * @throws ParseException the parse exception
	 * @throws NoResultException the no result exception
	 * @throws TDMInvalidTableOrFieldNameException the TDM invalid table or field name exception
	 * @throws TDMGeneralException the TDM general exception
	 */
	public T getWhereSingleObject(EntityManager entitymanager, EntityTransaction transaction, Class<T> t, DBParamModelRequest request) throws ParseException, NoResultException, TDMInvalidTableOrFieldNameException, TDMGeneralException {
		// This block applies only when otherFilter is present. With a null map, no limit is set
		// here, and getWhereList uses its default of -1.
		if (request.getOtherFilter() != null) {
			// The wantRandomList value is only checked here. getWhereList reads and parses it
			// again, and the actual flag comes from there.
			if (request.getOtherFilter().containsKey(OtherFiltersEnum.wantRandomList.toString())) {
				try {
					CommonUtil.getBooleanValue(request.getOtherFilter().get(OtherFiltersEnum.wantRandomList.toString()));
				} catch (TDMGeneralException ex) {
					// The transaction is rolled back before the clearer message is thrown, so the
					// caller must not commit it afterwards.
					transaction.rollback();
					String msg = new StringBuilder("Provide value : ").append(request.getOtherFilter().get(OtherFiltersEnum.wantRandomList.toString())).append(" can not be converted in boolean. Please provide correct boolean value. ").toString();
					throw new TDMGeneralException(msg);
				}
			}
			// This overwrites any maxResult the caller set, so the full matching list is loaded
			// and only its first element is used.
			request.getOtherFilter().put(OtherFiltersEnum.maxResult.toString(), "-1");
		}
		// getWhereList throws on a non-numeric maxResult, but the value put above is always "-1",
		// so that check passes.
		List<T> list = getWhereList(entitymanager, transaction, t, request);
			// An empty result gives null, not NoResultException.
			if(list != null && list.size() > 0) {
				return list.get(0);
			}
		return null;
	}
	
	/**
	 * Gets the where list.
	 *
	 * @param entitymanager the entitymanager
	 * @param transaction the transaction
	 * @param t the t
	 * @param request the request
	 * @return the where list
	 * @throws ParseException the parse exception
	 * @throws TDMInvalidTableOrFieldNameException the TDM invalid table or field name exception
	 * @throws NoResultException the no result exception
	 * @throws TDMGeneralException the TDM general exception
	 */
	public List<T> getWhereList(EntityManager entitymanager, EntityTransaction transaction, Class<T> t, DBParamModelRequest request) throws ParseException, TDMInvalidTableOrFieldNameException, NoResultException, TDMGeneralException {
		List<T> list = null;
		// -1 means no row limit; any negative value from the request acts the same way.
		int maxResult = -1;
		boolean wantRandomList = false;
		Map<String, String> otherFilter = request.getOtherFilter();
		if (otherFilter != null) {
			if (otherFilter.containsKey(OtherFiltersEnum.maxResult.toString())) {
				try {
					// A maxResult of 0 is not negative, so it reaches setMaxResults(0).
					maxResult = CommonUtil.getIntValue(otherFilter.get(OtherFiltersEnum.maxResult.toString()));
				}catch(TDMNumericParseException ex) {
					transaction.rollback();
					String msg = new StringBuilder("Provide value : ").append(otherFilter.get(OtherFiltersEnum.maxResult.toString())).append(" can not be converted in integer. Please provide correct numeric value. ").toString();
					throw new TDMNumericParseException(msg);
				}
			}
			if (otherFilter.containsKey(OtherFiltersEnum.wantRandomList.toString())) {
				try {
					// getBooleanValue rejects values it cannot read as a boolean; the flag is true
					// only for "true", ignoring case.
					wantRandomList = CommonUtil.getBooleanValue(otherFilter.get(OtherFiltersEnum.wantRandomList.toString()));
				} catch (TDMGeneralException ex) {
					transaction.rollback();
					String msg = new StringBuilder("Provide value : ").append(otherFilter.get(OtherFiltersEnum.wantRandomList.toString())).append(" can not be converted in boolean. Please provide correct boolean value. ").toString();
					throw new TDMGeneralException(msg);
				}
			}
		}

		CriteriaBuilder criteriaBuilder = entitymanager.getCriteriaBuilder();
		CriteriaQuery<T> criteriaQuery = criteriaBuilder.createQuery(t);
		// Building the query can also add the environment entry to request's criteria list, as in
		// the count query.
		createWhereListQuery(transaction, criteriaBuilder, criteriaQuery, t, request, otherFilter);
		if (maxResult < 0) {
			list = entitymanager.createQuery(criteriaQuery).getResultList();
			// Shuffling happens in memory after every matching row has been loaded.
			if (wantRandomList) {
				Collections.shuffle(list);
			}
		} else {
			// The limit is applied by the database before the shuffle, so only the first maxResult
			// rows in query order are shuffled, not a random sample of all rows.
			if (wantRandomList) {
				list = entitymanager.createQuery(criteriaQuery).setMaxResults(maxResult).getResultList();
				Collections.shuffle(list);
			} else {
				list = entitymanager.createQuery(criteriaQuery).setMaxResults(maxResult).getResultList();
			}
		}
		return list;
	}
	
	/**
	 * Creates the where list query.
	 *
	 * @param transaction the transaction
	 * @param criteriaBuilder the criteria builder
	 * @param criteriaQuery the criteria query
	 * @param t the t
	 * @param request the request
	 * @param otherFilterMap the other filter map
	 * @throws TDMDecimalParseException the TDM decimal parse exception
	 * @throws TDMNumericParseException the TDM numeric parse exception
	 * @throws TDMInvalidTableOrFieldNameException the TDM invalid table or field name exception
	 * @throws TDMDataParseException the TDM data parse exception
	 * @throws TDMDateParseException the TDM date parse exception
	 * @throws ParseException the parse exception
	 * @throws TDMGeneralException the TDM general exception
	 */
	private void createWhereListQuery(EntityTransaction transaction, CriteriaBuilder criteriaBuilder, CriteriaQuery<T> criteriaQuery, Class<T> t, DBParamModelRequest request, Map<String, String> otherFilterMap) throws TDMDecimalParseException, TDMNumericParseException, TDMInvalidTableOrFieldNameException, TDMDataParseException, TDMDateParseException, ParseException, TDMGeneralException {
		String groupByColumnName = null;
		int groupByHavingCount = -1;
		boolean isDistinct = false;
		// All three group and distinct options are read before from() is called, so a bad value
		// rolls back and throws before any query state is built.
		if (otherFilterMap != null) {
			if (otherFilterMap.containsKey(OtherFiltersEnum.groupByColumnName.toString())) {
				groupByColumnName = otherFilterMap.get(OtherFiltersEnum.groupByColumnName.toString());
			}
			if (otherFilterMap.containsKey(OtherFiltersEnum.groupByHavingCount.toString())) {
				try {
					groupByHavingCount = CommonUtil.getIntValue(otherFilterMap.get(OtherFiltersEnum.groupByHavingCount.toString()));
				}catch(TDMNumericParseException ex) {
					// Rollback comes first, so the caller gets a rolled-back transaction along
					// with the exception.
					transaction.rollback();
					String msg = new StringBuilder("Provide value : ").append(otherFilterMap.get(OtherFiltersEnum.groupByHavingCount.toString())).append(" can not be converted in integer. Please provide correct numeric value. ").toString();
					throw new TDMNumericParseException(msg);
				}
			}
			if (otherFilterMap.containsKey(OtherFiltersEnum.isDistinct.toString())) {
				try {
					isDistinct = CommonUtil.getBooleanValue(otherFilterMap.get(OtherFiltersEnum.isDistinct.toString()));
				} catch (TDMGeneralException ex) {
					transaction.rollback();
					String msg = new StringBuilder("Provide value : ").append(otherFilterMap.get(OtherFiltersEnum.isDistinct.toString())).append(" can not be converted in boolean. Please provide correct boolean value. ").toString();
					throw new TDMGeneralException(msg);
				}
			}
		}
				
		// The root must be created before the fetches and predicates, because they all hang off
		// it.
		Root<T> from = criteriaQuery.from(t);
		if (request.getFetchTableList() != null && request.getFetchTableList().size() > 0) {
			for (String fetchTable : request.getFetchTableList()) {
				// A dotted entry such as "a.b" fetches a from the root, then b from a, so each
				// part must name an association of the previous one.
				if (fetchTable.contains(".")) {
					String[] fetches = fetchTable.split("\\."); 
					FetchParent<Object, Object> parent = null;
					for (int i = 0; i < fetches.length; i++) {
						try {
							if (i == 0) {
								parent = from.fetch(fetches[0]);
							} else {
								parent = parent.fetch(fetches[i]);
							}
						}catch(IllegalArgumentException ex) {
							// Only dotted fetch paths are translated into
							// TDMInvalidTableOrFieldNameException. A bad single name from the else
							// branch below propagates as the provider's IllegalArgumentException,
							// without a rollback.
							transaction.rollback();
							String msg = new StringBuilder("Invalid fetch tablename passed : ").append(fetches[i]).toString();
							throw new TDMInvalidTableOrFieldNameException(msg);
						}
					}
				} else {
					from.fetch(fetchTable);
				}
			}
		}
		
		// Distinct is set only when requested. Fetch joins above can otherwise repeat the root
		// entity once per fetched child.
		if (isDistinct) {
			criteriaQuery.distinct(true);
		}
		List<Predicate> andPredicates = new ArrayList<>();
		List<Predicate> orPredicates = new ArrayList<>();
		
		if (otherFilterMap != null) {
			if (otherFilterMap.containsKey(OtherFiltersEnum.environment.toString())) {
				String environmentVal = otherFilterMap.get(OtherFiltersEnum.environment.toString());
					DBParamModel model = new DBParamModel(t.getSimpleName(), OtherFiltersEnum.environment.toString(),
							environmentVal, DBCriteriaBuilderEnum.STRING_EQUAL, DBCriteriaBuilderOperatorsEnum.AND);
					// The entry is added before the loop below, so it is turned into a predicate
					// along with the caller's criteria.
					request.getCriteriaList().add(model);
			}
		}
		// This map is local to one query build, so joins are never shared between the list query
		// and the count query.
		Map<String, Join<T, Object>> joinMap = new HashMap<>();
		for (DBParamModel entry : request.getCriteriaList()) {
			// Each entry goes into exactly one of the two lists, depending on its operator.
			// Unknown criteria types add nothing.
			addCriteriaBasedPredicate(transaction, criteriaBuilder, t, from, entry, andPredicates, orPredicates, joinMap);	
		}
		// With only AND entries (or none), the predicates are passed separately to where, which
		// conjoins them; no entries at all means no restriction.
		if (orPredicates.size() == 0) {
			criteriaQuery.where(andPredicates.toArray(new Predicate[] {}));
		}else if (andPredicates.size() == 0 && orPredicates.size() > 0) {
			Predicate p = criteriaBuilder.or(orPredicates.toArray(new Predicate[orPredicates.size()]));
			criteriaQuery.where(p);
		}else {
			// Every AND entry must hold, and at least one OR entry.
			Predicate and = criteriaBuilder.and(andPredicates.toArray(new Predicate[andPredicates.size()]));
			Predicate or = criteriaBuilder.or(orPredicates.toArray(new Predicate[orPredicates.size()]));
			criteriaQuery.where(and, or);
		}
		// The group-by column is an attribute of the root only; an empty name means no grouping.
		if (groupByColumnName != null && groupByColumnName.length() > 0) {
			criteriaQuery.groupBy(from.get(groupByColumnName));
			// The default of -1 means no HAVING clause. Zero and above require count(column) to
			// equal the value exactly.
			if (groupByHavingCount >= 0) {
				criteriaQuery.having(criteriaBuilder.equal(criteriaBuilder.count(from.get(groupByColumnName)), groupByHavingCount));
			}
		}
		
	}
	
	/**
	 * Adds the criteria based predicate.
	 *
	 * @param transaction the transaction
	 * @param criteriaBuilder the criteria builder
	 * @param t the t
	 * @param from the from
	 * @param entry the entry
	 * @param andPredicates the and predicates
	 * @param orPredicates the or predicates
	 * @param joinMap the join map
	 * @throws TDMDataParseException the TDM data parse exception
	 * @throws TDMDateParseException the TDM date parse exception
	 * @throws TDMDecimalParseException the TDM decimal parse exception
	 * @throws TDMInvalidTableOrFieldNameException the TDM invalid table or field name exception
	 * @throws TDMNumericParseException the TDM numeric parse exception
	 * @throws ParseException the parse exception
	 */
	private void addCriteriaBasedPredicate(EntityTransaction transaction, CriteriaBuilder criteriaBuilder, Class<T> t,
			Root<T> from, DBParamModel entry, List<Predicate> andPredicates,
			List<Predicate> orPredicates, Map<String, Join<T, Object>> joinMap)
			throws TDMDataParseException, TDMDateParseException, TDMDecimalParseException,
			TDMInvalidTableOrFieldNameException, TDMNumericParseException, ParseException {
		// Every parse failure below rolls back the transaction and rethrows with the entry's
		// table/field and value in the message. The caller must treat the transaction as finished.
		try {
			switch (entry.getCriteria()) {
			case STRING_EQUAL:
				if (entry.getOperator() == DBCriteriaBuilderOperatorsEnum.OR) {
					orPredicates.add(criteriaBuilder.or(criteriaBuilder
							.equal(getPath(transaction, entry, t, from, joinMap), entry.getColumnValue())));
				} else {
					andPredicates.add(criteriaBuilder.and(criteriaBuilder
							.equal(getPath(transaction, entry, t, from, joinMap), entry.getColumnValue())));
				}
				break;
			case STRING_NOT_EQUAL:
				if (entry.getOperator() == DBCriteriaBuilderOperatorsEnum.OR) {
					orPredicates.add(criteriaBuilder.or(criteriaBuilder
							.notEqual(getPath(transaction, entry, t, from, joinMap), entry.getColumnValue())));
				} else {
					andPredicates.add(criteriaBuilder.and(criteriaBuilder
							.notEqual(getPath(transaction, entry, t, from, joinMap), entry.getColumnValue())));
				}
				break;
			case IS_NOT_NULL:
				if (entry.getOperator() == DBCriteriaBuilderOperatorsEnum.OR) {
					orPredicates.add(criteriaBuilder.or(criteriaBuilder
							.isNotNull(getPath(transaction, entry, t, from, joinMap))));
				} else {
					andPredicates.add(criteriaBuilder.and(criteriaBuilder
							.isNotNull(getPath(transaction, entry, t, from, joinMap))));
				}
				break;
			case IS_NULL:
				if (entry.getOperator() == DBCriteriaBuilderOperatorsEnum.OR) {
					orPredicates.add(criteriaBuilder.or(criteriaBuilder
							.isNull(getPath(transaction, entry, t, from, joinMap))));
				} else {
					andPredicates.add(criteriaBuilder.and(criteriaBuilder
							.isNull(getPath(transaction, entry, t, from, joinMap))));
				}
				break;
			case LIKE:
				if (entry.getOperator() == DBCriteriaBuilderOperatorsEnum.OR) {
					orPredicates.add(criteriaBuilder.or(criteriaBuilder.like(
							getLikePath(transaction, entry, t, from, joinMap), entry.getColumnValue())));
				} else {
					andPredicates.add(criteriaBuilder.and(criteriaBuilder.like(
							getLikePath(transaction, entry, t, from, joinMap), entry.getColumnValue())));
				}
				break;
			case NOT_LIKE:
				if (entry.getOperator() == DBCriteriaBuilderOperatorsEnum.OR) {
					orPredicates.add(criteriaBuilder.or(criteriaBuilder.notLike(
							getLikePath(transaction, entry, t, from, joinMap), entry.getColumnValue())));
				} else {
					andPredicates.add(criteriaBuilder.and(criteriaBuilder.notLike(
							getLikePath(transaction, entry, t, from, joinMap), entry.getColumnValue())));
				}
				break;
			case IN:
				System.out.println(new StringBuilder("#### in : ").append(entry.getColumnValue()).toString());
				// The value is split on commas with no trimming, so "a, b" matches "a" and " b".
				// The values stay strings, so the attribute has to compare as a string.
				String[] strArray = entry.getColumnValue().split(",");
				List<String> inList = Arrays.asList(strArray);
				if (entry.getOperator() == DBCriteriaBuilderOperatorsEnum.OR) {
					orPredicates.add(criteriaBuilder.or(getInPath(transaction, entry, t, from, joinMap).in(inList)));
				} else {
					andPredicates.add(criteriaBuilder.and(getInPath(transaction, entry, t, from, joinMap).in(inList)));
				}
				break;
			case DATE_EQUAL:
				if (entry.getOperator() == DBCriteriaBuilderOperatorsEnum.OR) {
					orPredicates.add(criteriaBuilder.or(criteriaBuilder.equal(
							getDatePath(transaction, entry, t, from, joinMap),
							DateUtil.getDBDate(entry.getColumnValue()))));
				} else {
					andPredicates.add(criteriaBuilder.and(criteriaBuilder.equal(
							getDatePath(transaction, entry, t, from, joinMap),
							DateUtil.getDBDate(entry.getColumnValue()))));
				}
				break;
			case DATE_NOT_EQUAL:
				if (entry.getOperator() == DBCriteriaBuilderOperatorsEnum.OR) {
					orPredicates.add(criteriaBuilder.or(criteriaBuilder.notEqual(
							getDatePath(transaction, entry, t, from, joinMap),
							DateUtil.getDBDate(entry.getColumnValue()))));
				} else {
					andPredicates.add(criteriaBuilder.and(criteriaBuilder.notEqual(
							getDatePath(transaction, entry, t, from, joinMap),
							DateUtil.getDBDate(entry.getColumnValue()))));
				}
				break;
			case DATE_LESS_THAN:
				if (entry.getOperator() == DBCriteriaBuilderOperatorsEnum.OR) {
					orPredicates.add(criteriaBuilder.or(criteriaBuilder.lessThan(
							getDatePath(transaction, entry, t, from, joinMap),
							DateUtil.getDBDate(entry.getColumnValue()))));
				} else {
					andPredicates.add(criteriaBuilder.and(criteriaBuilder.lessThan(
							getDatePath(transaction, entry, t, from, joinMap),
							DateUtil.getDBDate(entry.getColumnValue()))));
				}
				break;
			case DATE_LESS_THAN_EQUAL_TO:
				// The date is parsed before choosing the branch, so a bad date fails the same way
				// for AND and OR entries.
				Date date1 = DateUtil.getDBDate(entry.getColumnValue());
				if (entry.getOperator() == DBCriteriaBuilderOperatorsEnum.OR) {
					orPredicates.add(
							criteriaBuilder.or(criteriaBuilder.lessThanOrEqualTo(
									getDatePath(transaction, entry, t, from, joinMap),
									DateUtil.addDayinDate(date1, 1))));

				} else {
					andPredicates.add(
							criteriaBuilder.and(criteriaBuilder.lessThanOrEqualTo(
									getDatePath(transaction, entry, t, from, joinMap),
									DateUtil.addDayinDate(date1, 1))));

				}
				break;
			case DATE_GREATER_THAN:
				// Parsing happens here, outside the builder calls, so TDMDateParseException is
				// raised before any predicate is added.
				Date date = DateUtil.getDBDate(entry.getColumnValue());
				if (entry.getOperator() == DBCriteriaBuilderOperatorsEnum.OR) {
					orPredicates.add(
							criteriaBuilder.or(criteriaBuilder.greaterThan(
									getDatePath(transaction, entry, t, from, joinMap),
									DateUtil.addDayinDate(date, 1))));
				} else {
					andPredicates.add(
							criteriaBuilder.and(criteriaBuilder.greaterThan(
									getDatePath(transaction, entry, t, from, joinMap),
									DateUtil.addDayinDate(date, 1))));
				}
				break;
			case DATE_GREATER_THAN_EQUAL_TO:
				if (entry.getOperator() == DBCriteriaBuilderOperatorsEnum.OR) {
					orPredicates.add(criteriaBuilder
							.or(criteriaBuilder.greaterThanOrEqualTo(
									getDatePath(transaction, entry, t, from, joinMap),
									DateUtil.getDBDate(entry.getColumnValue()))));
				} else {
					andPredicates.add(criteriaBuilder
							.and(criteriaBuilder.greaterThanOrEqualTo(
									getDatePath(transaction, entry, t, from, joinMap),
									DateUtil.getDBDate(entry.getColumnValue()))));
				}
				break;
			case NUMBER_EQUAL:
				if (entry.getOperator() == DBCriteriaBuilderOperatorsEnum.OR) {
					orPredicates.add(criteriaBuilder.or(criteriaBuilder.equal(
							getLongPath(transaction, entry, t, from, joinMap),
							CommonUtil.getLongValue(entry.getColumnValue()))));
				} else {
					andPredicates.add(criteriaBuilder.and(criteriaBuilder.equal(
							getLongPath(transaction, entry, t, from, joinMap),
							CommonUtil.getLongValue(entry.getColumnValue()))));
				}
				break;
			case NUMBER_NOT_EQUAL:
				if (entry.getOperator() == DBCriteriaBuilderOperatorsEnum.OR) {
					orPredicates.add(criteriaBuilder.or(criteriaBuilder.notEqual(
							getLongPath(transaction, entry, t, from, joinMap),
							CommonUtil.getLongValue(entry.getColumnValue()))));
				} else {
					andPredicates.add(criteriaBuilder.and(criteriaBuilder.notEqual(
							getLongPath(transaction, entry, t, from, joinMap),
							CommonUtil.getLongValue(entry.getColumnValue()))));
				}
				break;
			case NUMBER_LESS_THAN:
				if (entry.getOperator() == DBCriteriaBuilderOperatorsEnum.OR) {
					orPredicates.add(criteriaBuilder.or(criteriaBuilder.lessThan(
							getLongPath(transaction, entry, t, from, joinMap),
							CommonUtil.getLongValue(entry.getColumnValue()))));
				} else {
					andPredicates.add(criteriaBuilder.and(criteriaBuilder.lessThan(
							getLongPath(transaction, entry, t, from, joinMap),
							CommonUtil.getLongValue(entry.getColumnValue()))));
				}
				break;
			case NUMBER_LESS_THAN_EQUAL_TO:
				if (entry.getOperator() == DBCriteriaBuilderOperatorsEnum.OR) {
					orPredicates.add(criteriaBuilder
							.or(criteriaBuilder.lessThanOrEqualTo(
									getLongPath(transaction, entry, t, from, joinMap),
									CommonUtil.getLongValue(entry.getColumnValue()))));
				} else {
					andPredicates.add(criteriaBuilder
							.and(criteriaBuilder.lessThanOrEqualTo(
									getLongPath(transaction, entry, t, from, joinMap),
									CommonUtil.getLongValue(entry.getColumnValue()))));
				}
				break;
			case NUMBER_GREATER_THAN:
				if (entry.getOperator() == DBCriteriaBuilderOperatorsEnum.OR) {
					orPredicates.add(criteriaBuilder.or(criteriaBuilder.greaterThan(
							getLongPath(transaction, entry, t, from, joinMap),
							CommonUtil.getLongValue(entry.getColumnValue()))));
				} else {
					andPredicates.add(criteriaBuilder.and(criteriaBuilder.greaterThan(
							getLongPath(transaction, entry, t, from, joinMap),
							CommonUtil.getLongValue(entry.getColumnValue()))));
				}
				break;
			case NUMBER_GREATER_THAN_EQUAL_TO:
				if (entry.getOperator() == DBCriteriaBuilderOperatorsEnum.OR) {
					orPredicates.add(criteriaBuilder.or(criteriaBuilder.greaterThanOrEqualTo(
							getLongPath(transaction, entry, t, from, joinMap),
							CommonUtil.getLongValue(entry.getColumnValue()))));
				} else {
					andPredicates.add(criteriaBuilder.and(criteriaBuilder.greaterThanOrEqualTo(
							getLongPath(transaction, entry, t, from, joinMap),
							CommonUtil.getLongValue(entry.getColumnValue()))));
				}
				break;
			case DECIMAL_EQUAL:
				if (entry.getOperator() == DBCriteriaBuilderOperatorsEnum.OR) {
					orPredicates.add(criteriaBuilder.or(criteriaBuilder.equal(
							getLongPath(transaction, entry, t, from, joinMap),
							CommonUtil.getDoubleValue(entry.getColumnValue()))));
				} else {
					andPredicates.add(criteriaBuilder.and(criteriaBuilder.equal(
							getLongPath(transaction, entry, t, from, joinMap),
							CommonUtil.getDoubleValue(entry.getColumnValue()))));
				}
				break;
			case DECIMAL_NOT_EQUAL:
				if (entry.getOperator() == DBCriteriaBuilderOperatorsEnum.OR) {
					orPredicates.add(criteriaBuilder.or(criteriaBuilder.notEqual(
							getLongPath(transaction, entry, t, from, joinMap),
							CommonUtil.getDoubleValue(entry.getColumnValue()))));
				} else {
					andPredicates.add(criteriaBuilder.and(criteriaBuilder.notEqual(
							getLongPath(transaction, entry, t, from, joinMap),
							CommonUtil.getDoubleValue(entry.getColumnValue()))));
				}
				break;
			case DECIMAL_LESS_THAN:
				if (entry.getOperator() == DBCriteriaBuilderOperatorsEnum.OR) {
					orPredicates.add(criteriaBuilder.or(criteriaBuilder.lessThan(
							getDoublePath(transaction, entry, t, from, joinMap),
							CommonUtil.getDoubleValue(entry.getColumnValue()))));
				} else {
					andPredicates.add(criteriaBuilder.and(criteriaBuilder.lessThan(
							getDoublePath(transaction, entry, t, from, joinMap),
							CommonUtil.getDoubleValue(entry.getColumnValue()))));
				}
				break;
			case DECIMAL_LESS_THAN_EQUAL_TO:
				if (entry.getOperator() == DBCriteriaBuilderOperatorsEnum.OR) {
					orPredicates.add(criteriaBuilder.or(criteriaBuilder.lessThanOrEqualTo(
							getDoublePath(transaction, entry, t, from, joinMap),
							CommonUtil.getDoubleValue(entry.getColumnValue()))));
				} else {
					andPredicates.add(criteriaBuilder.and(criteriaBuilder.lessThanOrEqualTo(
							getDoublePath(transaction, entry, t, from, joinMap),
							CommonUtil.getDoubleValue(entry.getColumnValue()))));
				}
				break;
			case DECIMAL_GREATER_THAN:
				if (entry.getOperator() == DBCriteriaBuilderOperatorsEnum.OR) {
					orPredicates.add(criteriaBuilder.or(criteriaBuilder.greaterThan(
							getDoublePath(transaction, entry, t, from, joinMap),
							CommonUtil.getDoubleValue(entry.getColumnValue()))));
				} else {
					andPredicates.add(criteriaBuilder.and(criteriaBuilder.greaterThan(
							getDoublePath(transaction, entry, t, from, joinMap),
							CommonUtil.getDoubleValue(entry.getColumnValue()))));
				}
				break;
			case DECIMAL_GREATER_THAN_EQUAL_TO:
				if (entry.getOperator() == DBCriteriaBuilderOperatorsEnum.OR) {
					orPredicates.add(criteriaBuilder.or(criteriaBuilder.greaterThanOrEqualTo(
							getDoublePath(transaction, entry, t, from, joinMap),
							CommonUtil.getDoubleValue(entry.getColumnValue()))));
				} else {
					andPredicates.add(criteriaBuilder.and(criteriaBuilder.greaterThanOrEqualTo(
							getDoublePath(transaction, entry, t, from, joinMap),
							CommonUtil.getDoubleValue(entry.getColumnValue()))));
				}
				break;
			default:
				break;
			}
		} catch (TDMDateParseException e) {
			// Date failures report the expected pattern yyyy-MM-dd HH:mm:ss, which is the format
			// DateUtil.getDBDate is given.
			transaction.rollback();
			String msg = new StringBuilder("Invalid date found for date : '").append(entry.getColumnValue())
					.append("'. Please provide the correct date with format : yyyy-MM-dd HH:mm:ss").toString();
			throw new TDMDateParseException(msg, 0);
		} catch (TDMNumericParseException e) {
			transaction.rollback();
			String msg = new StringBuilder("Invalid value : '").append(entry.getColumnValue())
					.append("' passed for table/field : ").append(entry.getClassName()).append("/")
					.append(entry.getColumnName()).append(". Please provide the correct numeric value.").toString();
			throw new TDMNumericParseException(msg);
		} catch (TDMDecimalParseException e) {
			transaction.rollback();
			String msg = new StringBuilder("Invalid value : '").append(entry.getColumnValue())
					.append("' passed for table/field : ").append(entry.getClassName()).append("/")
					.append(entry.getColumnName()).append(". Please provide the correct decimal point value.").toString();
			throw new TDMDecimalParseException(msg);
		}catch (NumberFormatException e) {
			transaction.rollback();
			String msg = new StringBuilder("Invalid value : '").append(entry.getColumnValue())
					.append("' passed for table/field : ").append(entry.getClassName()).append("/")
					.append(entry.getColumnName()).append(". Please provide the correct value.").toString();
			throw new TDMDataParseException(msg, 0);
		} catch (ParseException e) {
			transaction.rollback();
			String msg = new StringBuilder("Invalid value : '").append(entry.getColumnValue())
					.append("' passed for table/field : ").append(entry.getClassName()).append("/")
					.append(entry.getColumnName()).append(". Please provide the correct value.").toString();
			throw new TDMDataParseException(msg, 0);
		}
	}


	
	
	
	
	
	/**
	 * Gets the path.
	 *
	 * @param transaction the transaction
	 * @param entry the entry
	 * @param t the t
	 * @param from the from
	 * @param joinMap the join map
	 * @return the path
	 * @throws TDMInvalidTableOrFieldNameException the TDM invalid table or field name exception
	 */
	private Path<Object> getPath(EntityTransaction transaction, DBParamModel entry, Class<T> t, Root<T> from,
			Map<String, Join<T, Object>> joinMap) throws TDMInvalidTableOrFieldNameException {
		// The same resolution is repeated in each typed path helper below; they differ only in the
		// declared path type.
		Path<Object> path = null;
		try {
			// A class name equal to T's simple name, ignoring case, means a column on the root.
			// Any other class name is used as an association attribute name on the root.
			if (entry.getClassName().equalsIgnoreCase(t.getSimpleName())) {
				path = from.get(entry.getColumnName());
			} else {
				Join<T, Object> details = null;
				// The first criterion for a related class creates an inner join, and later ones
				// reuse it through joinMap.
				if (!joinMap.containsKey(entry.getClassName())) {
					details = from.join(entry.getClassName());
					joinMap.put(entry.getClassName(), details);
				} else {
					details = joinMap.get(entry.getClassName());
				}
				path = details.get(entry.getColumnName());
			}
			return path;
		} catch (IllegalArgumentException e) {
			// Unknown attribute names raise IllegalArgumentException from the criteria API. That
			// exception is turned into the TDM exception after a rollback.
			transaction.rollback();
			String msg = new StringBuilder("Invalid  table/field name passed : ").append(entry.getClassName())
					.append("/").append(entry.getColumnName()).toString();
			throw new TDMInvalidTableOrFieldNameException(msg);
		}

	}

	/**
	 * Gets the like path.
	 *
	 * @param transaction the transaction
	 * @param entry the entry
	 * @param t the t
	 * @param from the from
	 * @param joinMap the join map
	 * @return the like path
	 * @throws TDMInvalidTableOrFieldNameException the TDM invalid table or field name exception
	 */
	private Path<String> getLikePath(EntityTransaction transaction, DBParamModel entry, Class<T> t, Root<T> from,
			Map<String, Join<T, Object>> joinMap) throws TDMInvalidTableOrFieldNameException {
		Path<String> path = null;
		try {
			if (entry.getClassName().equalsIgnoreCase(t.getSimpleName())) {
				path = from.get(entry.getColumnName());
			} else {
				Join<T, Object> details = null;
				if (!joinMap.containsKey(entry.getClassName())) {
					details = from.join(entry.getClassName());
					joinMap.put(entry.getClassName(), details);
				} else {
					details = joinMap.get(entry.getClassName());
				}
				path = details.get(entry.getColumnName());
			}
			return path;
		} catch (IllegalArgumentException e) {
			transaction.rollback();
			String msg = new StringBuilder("Invalid  table/field name passed : ").append(entry.getClassName())
					.append("/").append(entry.getColumnName()).toString();
			throw new TDMInvalidTableOrFieldNameException(msg);
		}

	}

	/**
	 * Gets the date path.
	 *
	 * @param transaction the transaction
	 * @param entry the entry
	 * @param t the t
	 * @param from the from
	 * @param joinMap the join map
	 * @return the date path
	 * @throws TDMInvalidTableOrFieldNameException the TDM invalid table or field name exception
	 */
	private Path<Date> getDatePath(EntityTransaction transaction, DBParamModel entry, Class<T> t, Root<T> from,
			Map<String, Join<T, Object>> joinMap) throws TDMInvalidTableOrFieldNameException {
		Path<Date> path = null;
		try {
			if (entry.getClassName().equalsIgnoreCase(t.getSimpleName())) {
				path = from.get(entry.getColumnName());
			} else {
				Join<T, Object> details = null;
				if (!joinMap.containsKey(entry.getClassName())) {
					details = from.join(entry.getClassName());
					joinMap.put(entry.getClassName(), details);
				} else {
					details = joinMap.get(entry.getClassName());
				}
				path = details.get(entry.getColumnName());
			}
			return path;
		} catch (IllegalArgumentException e) {
			transaction.rollback();
			String msg = new StringBuilder("Invalid  table/field name passed : ").append(entry.getClassName())
					.append("/").append(entry.getColumnName()).toString();
			throw new TDMInvalidTableOrFieldNameException(msg);
		}

	}

	/**
	 * Gets the long path.
	 *
	 * @param transaction the transaction
	 * @param entry the entry
	 * @param t the t
	 * @param from the from
	 * @param joinMap the join map
	 * @return the long path
	 * @throws TDMInvalidTableOrFieldNameException the TDM invalid table or field name exception
	 */
	private Path<Long> getLongPath(EntityTransaction transaction, DBParamModel entry, Class<T> t, Root<T> from,
			Map<String, Join<T, Object>> joinMap) throws TDMInvalidTableOrFieldNameException {
		Path<Long> path = null;
		try {
			if (entry.getClassName().equalsIgnoreCase(t.getSimpleName())) {
				path = from.get(entry.getColumnName());
			} else {
				Join<T, Object> details = null;
				if (!joinMap.containsKey(entry.getClassName())) {
					details = from.join(entry.getClassName());
					joinMap.put(entry.getClassName(), details);
				} else {
					details = joinMap.get(entry.getClassName());
				}
				path = details.get(entry.getColumnName());
			}
			return path;
		} catch (IllegalArgumentException e) {
			transaction.rollback();
			String msg = new StringBuilder("Invalid  table/field name passed : ").append(entry.getClassName())
					.append("/").append(entry.getColumnName()).toString();
			throw new TDMInvalidTableOrFieldNameException(msg);
		}

	}

	/**
	 * Gets the double path.
	 *
	 * @param transaction the transaction
	 * @param entry the entry
	 * @param t the t
	 * @param from the from
	 * @param joinMap the join map
	 * @return the double path
	 * @throws TDMInvalidTableOrFieldNameException the TDM invalid table or field name exception
	 */
	private Path<Double> getDoublePath(EntityTransaction transaction, DBParamModel entry, Class<T> t, Root<T> from,
			Map<String, Join<T, Object>> joinMap) throws TDMInvalidTableOrFieldNameException {
		Path<Double> path = null;
		try {
			if (entry.getClassName().equalsIgnoreCase(t.getSimpleName())) {
				path = from.get(entry.getColumnName());
			} else {
				Join<T, Object> details = null;
				if (!joinMap.containsKey(entry.getClassName())) {
					details = from.join(entry.getClassName());
					joinMap.put(entry.getClassName(), details);
				} else {
					details = joinMap.get(entry.getClassName());
				}
				path = details.get(entry.getColumnName());
			}
			return path;
		} catch (IllegalArgumentException e) {
			transaction.rollback();
			String msg = new StringBuilder("Invalid  table/field name passed : ").append(entry.getClassName())
					.append("/").append(entry.getColumnName()).toString();
			throw new TDMInvalidTableOrFieldNameException(msg);
		}

	}

	/**
	 * Gets the in path.
	 *
	 * @param transaction the transaction
	 * @param entry the entry
	 * @param t the t
	 * @param from the from
	 * @param joinMap the join map
	 * @return the in path
	 * @throws TDMInvalidTableOrFieldNameException the TDM invalid table or field name exception
	 */
	private Expression<String> getInPath(EntityTransaction transaction, DBParamModel entry, Class<T> t, Root<T> from,
			Map<String, Join<T, Object>> joinMap) throws TDMInvalidTableOrFieldNameException {
		// An Expression is returned so that in() can be called on it. It is resolved the same way
		// as the other path helpers.
		Expression<String> path = null;
		try {
			if (entry.getClassName().equalsIgnoreCase(t.getSimpleName())) {
				path = from.get(entry.getColumnName());
			} else {
				Join<T, Object> details = null;
				if (!joinMap.containsKey(entry.getClassName())) {
					details = from.join(entry.getClassName());
					joinMap.put(entry.getClassName(), details);
				} else {
					details = joinMap.get(entry.getClassName());
				}
				path = details.get(entry.getColumnName());
			}
			return path;
		} catch (IllegalArgumentException e) {
			transaction.rollback();
			String msg = new StringBuilder("Invalid  table/field name passed : ").append(entry.getClassName())
					.append("/").append(entry.getColumnName()).toString();
			throw new TDMInvalidTableOrFieldNameException(msg);
		}

	}

}
