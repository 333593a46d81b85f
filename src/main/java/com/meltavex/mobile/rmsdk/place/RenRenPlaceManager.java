/*
 * Gives one entry point for the place and location calls. Each method fills a request Builder,
 * turns boolean flags into the 0/1 codes the requests carry, and passes the built request with the
 * caller's listener to the shared RMConnectCenter. Many methods first require positive page,
 * pageSize or radius values and throw IllegalArgumentException before any request is sent.
 * Overloads that take no latitude and longitude read the formatted position string from the LatLon
 * helper made in the constructor. Several of them also add NOT_DEFLECTED and the current time in
 * milliseconds.
 */
package com.meltavex.mobile.rmsdk.place;

import android.content.Context;
import android.text.TextUtils;

import com.meltavex.mobile.rmsdk.async.ResponseListener;
import com.meltavex.mobile.rmsdk.core.RMConnectCenter;
import com.meltavex.mobile.rmsdk.lbs.LatLon;

public class RenRenPlaceManager {
    /**
     * UBB codes for the feed and poi-info calls: isUbbNeeded true is sent as UBB (1), false as
     * NO_UBB (0).
     */
    public static final int NO_UBB = 0;
    public static final int UBB = 1;
    /**
     * 检索内容（NEAR：发生在附近的动态；ALL：附近及指定地点的动态）
     */
    public static final String DATA_TYPE_NEAR = "near";
    public static final String DATA_TYPE_ALL = "all";
    /**
     * 排序方式，distance 根据地理位置；time：根据创建先后顺序
     */
    public static final String ORDER_BY_DISTANCE = "distance";
    public static final String ORDER_BY_TIME = "time";

    /**
     * Sort codes that callers pass straight through as the sort argument of the comment-list
     * calls; per those methods' docs, 0 is newest first and 1 oldest first.
     */
    public static final int SORT_DECREMENTAL = 0;
    public static final int SORT_INCREMENTAL = 1;

	/**
	 * Privacy codes that callers pass as the privacy argument of checkin and addEvaluationComment;
	 * this class forwards the int unchanged and does not check it against these values.
	 */
	public static final int PRIVACY_OWNER = 0;
	public static final int PRIVACY_FRIENDS = 1;
	public static final int PRIVACY_PUBLIC = 2;

    /**
     * Internal 1/0 encodings for the excludeList and withPci style booleans; callers pass
     * booleans, and the methods map true to 1 and false to 0.
     */
    private static final int EXCLUDE_LIST = 1;
    private static final int NOT_EXCLUDE_LIST = 0;
    
    private static final int WITH_PCI = 1;
    private static final int WITHOUT_PCI = 0;

    /**
     * Deflection codes where true maps to 0: a caller's isLatLonDeflated, isDeflect or deflected
     * of true is sent as DEFLECTED (0) and false as NOT_DEFLECTED (1), so the number sent is the
     * reverse of a plain boolean-to-int reading.
     */
    private static final int DEFLECTED = 0;
    private static final int NOT_DEFLECTED = 1;

    /**
     * Connection center obtained from RMConnectCenter.getInstance for the given context; every
     * method ends by handing its built request and the caller's listener to its request method.
     */
    private RMConnectCenter mCenter;
    /**
     * Position helper built once per manager. The overloads without latitude and longitude read
     * getFormatLatLonString(true, false) from it at call time, so each call sends whatever the
     * helper reports at that moment.
     */
    private LatLon mLatLon;

    public RenRenPlaceManager(Context context) {
        mCenter = RMConnectCenter.getInstance(context);
        mLatLon = new LatLon(context);
    }

    /**
     * 发表心情评论
     * @param checkinId
     * @param uid
     * @param replyId
     * @param content
     * @param responseHandler
     */
    public void addCheckinComment(long checkinId, int uid, int replyId, String content, ResponseListener<AddCheckinCommentResponse> responseHandler) {
        // No argument here is validated; checkinId, uid, replyId and content go into the builder
        // constructor as given.
        AddCheckinCommentRequest request = new AddCheckinCommentRequest.Builder(checkinId, uid, replyId, content).create();
        mCenter.request(request, responseHandler);
    }

    public void addEvaluationComment(int owner, long evaluationId, String content, int rid, int privacy, ResponseListener<AddEvaluationCommentResponse> responseHandler) {
        AddEvaluationCommentRequest.Builder builder = new AddEvaluationCommentRequest.Builder(owner, evaluationId, content);
        // rid must be positive. For example, rid 0 throws IllegalArgumentException after the
        // builder is made but before any request; privacy is forwarded as given.
        if (rid <= 0) {
            throw new IllegalArgumentException();
        }
        builder.setRid(rid);
        builder.setPrivacy(privacy);
        mCenter.request(builder.create(), responseHandler);
    }

    public void addEvaluation(String pid, String content, long longitude, long latitude, ResponseListener<AddEvaluationResponse> responseListener) {
        // The current time in milliseconds is read at call time and passed to the builder together
        // with pid and content.
        AddEvaluationRequest.Builder builder = new AddEvaluationRequest.Builder(pid, System.currentTimeMillis(), content);
        // Longitude comes first here, the reverse of this method's parameter order.
        builder.setLongitudeLatitude(longitude, latitude);
        mCenter.request(builder.create(), responseListener);
    }

    public void addEvaluation(String pid, String content, ResponseListener<AddEvaluationResponse> responseListener) {
        AddEvaluationRequest.Builder builder = new AddEvaluationRequest.Builder(pid, System.currentTimeMillis(), content);
        // The formatted position string replaces numeric coordinates, and this variant sets no
        // deflection code.
        builder.setLatLon(mLatLon.getFormatLatLonString(true, false));
        mCenter.request(builder.create(), responseListener);
    }

    public void addPoi(String name, long latitude, long longitude, String address, String type, boolean isLatLonDeflated, ResponseListener<AddPoiResponse> responseHandler) {
        // The builder takes longitude before latitude, the opposite of this method's parameter
        // order, plus the current time in milliseconds.
        AddPoiRequest.Builder builder = new AddPoiRequest.Builder(System.currentTimeMillis(), name, longitude, latitude);
        // A null or empty address or type becomes "", so the builder receives a non-null string
        // for both.
        address = TextUtils.isEmpty(address) ? "" : address;
        builder.setAddress(address);
        type = TextUtils.isEmpty(type) ? "" : type;
        builder.setType(type);
        // isLatLonDeflated true is sent as DEFLECTED, which is 0; false is sent as 1.
        builder.setD(isLatLonDeflated ? DEFLECTED : NOT_DEFLECTED);
        mCenter.request(builder.create(), responseHandler);
    }

    public void addPoi(String name, String address, String type, ResponseListener<AddPoiResponse> responseHandler) {
        String latlonString = mLatLon.getFormatLatLonString(true, false);
        // The position string read just above stands in for the coordinates; unlike the coordinate
        // overload, no deflection code is set.
        AddPoiRequest.Builder builder = new AddPoiRequest.Builder(System.currentTimeMillis(), name, latlonString);
        address = TextUtils.isEmpty(address) ? "" : address;
        builder.setAddress(address);
        type = TextUtils.isEmpty(type) ? "" : type;
        builder.setType(type);
        mCenter.request(builder.create(), responseHandler);
    }

    /**
     * 签到，需要带上经纬度位置信息
     * @param pid
     * @param status
     * @param latitude
     * @param longitude
     * @param privacy
     * @param responseHandler
     */
    public void checkin(String pid, String status, long latitude, long longitude, int privacy, ResponseListener<CheckinResponse> responseHandler) {
        CheckinRequest.Builder builder = new CheckinRequest.Builder(pid);
        // The builder takes longitude first, reversed from this method's parameters; checkins set
        // no deflection code.
        builder.setLongitudeLatitude(longitude, latitude);
        builder.setPrivacy(privacy);
        builder.setStatus(status);
        mCenter.request(builder.create(), responseHandler);
    }

    /**
     * 签到
     * @param pid
     * @param statusContent 心情状态
     * @param privacy 隐私类别
     * @param responseHandler 回调
     */
    public void checkin(String pid, String statusContent, int privacy, ResponseListener<CheckinResponse> responseHandler) {
        CheckinRequest.Builder builder = new CheckinRequest.Builder(pid);
        builder.setPrivacy(privacy);
        builder.setStatus(statusContent);
        // The position string replaces numeric coordinates; no deflection flag accompanies it.
        builder.setLatLonDescription(mLatLon.getFormatLatLonString(true, false));
        mCenter.request(builder.create(), responseHandler);
    }

    /**
     * 签到，带上经纬度和poi信息
     * @param pid
     * @param status
     * @param latitude
     * @param longitude
     * @param privacy
     * @param poiName
     * @param poiAddress
     * @param poiType
     * @param responseHandler
     */
    public void checkin(String pid, String status, long latitude, long longitude, int privacy, String poiName, String poiAddress, String poiType, ResponseListener<CheckinResponse> responseHandler) {
        CheckinRequest.Builder builder = new CheckinRequest.Builder(pid);
        // Longitude first, as in the other coordinate checkin; the poi name, address and type are
        // forwarded without the empty-string substitution used by addPoi.
        builder.setLongitudeLatitude(longitude, latitude);
        builder.setPrivacy(privacy);
        // poi信息
        builder.setPoiName(poiName);
        builder.setPoiAddress(poiAddress);
        builder.setPoiType(poiType);
        builder.setStatus(status);
        mCenter.request(builder.create(), responseHandler);
    }

    /**
     * 签到，需要带上poi信息
     * @param pid
     * @param statusContent 心情状态
     * @param privacy 隐私类别
     * @param poiName poi名称
     * @param poiAddresss poi地址
     * @param poiType poi类别
     * @param responseHandler 回调
     */
    public void checkin(String pid, String statusContent, int privacy, String poiName, String poiAddresss, String poiType, ResponseListener<CheckinResponse> responseHandler) {
        // Poi name, address and type are forwarded as given, with no empty-string substitution.
        CheckinRequest.Builder builder = new CheckinRequest.Builder(pid);
        builder.setPrivacy(privacy);
        builder.setPoiName(poiName);
        builder.setPoiAddress(poiAddresss);
        builder.setPoiType(poiType);
        builder.setStatus(statusContent);
        // The position string is set last, after the status; the coordinate-taking overloads set
        // numeric coordinates instead.
        builder.setLatLonDescription(mLatLon.getFormatLatLonString(true, false));
        mCenter.request(builder.create(), responseHandler);
    }

    /**
     * 获取心情评论列表
     * @param checkinId
     * @param owner
     * @param page
     * @param pageSize
     * @param sort 0：从新到旧，1：从旧到新
     * @param excludeList true：去除列表，false：不去除列表
     * @param withPci
     * @param responseHandler
     */
    public void getCheckinComments(long checkinId, int owner, int page, int pageSize, int sort, boolean excludeList, boolean withPci, ResponseListener<GetCheckinCommentsResponse> responseHandler) {
        // The builder is made before page and pageSize are checked. If either is zero or negative
        // the method throws, so page 0 with pageSize 20 fails before any request.
        GetCheckinCommentsRequest.Builder builder = new GetCheckinCommentsRequest.Builder(checkinId, owner);
        if (page <= 0) {
            throw new IllegalArgumentException();
        }
        if (pageSize <= 0) {
            throw new IllegalArgumentException();
        }
        builder.setPage(page);
        builder.setPageSize(pageSize);
        // sort is forwarded unchecked, so a value other than SORT_DECREMENTAL or SORT_INCREMENTAL
        // reaches the request as it is.
        builder.setSort(sort);
        // excludeList true becomes EXCLUDE_LIST (1) and withPci true becomes WITH_PCI (1); false
        // gives 0 for each.
        builder.setExcludeList(excludeList ? EXCLUDE_LIST : NOT_EXCLUDE_LIST);
        builder.setWithPci(withPci ? WITH_PCI : WITHOUT_PCI);
        mCenter.request(builder.create(), responseHandler);
    }

    /**
     * 获取评论列表
     * @param evaluationId
     * @param owner
     * @param page
     * @param pageSize
     * @param sort 0：从新到旧，1：从旧到新
     * @param excludeList true：去除列表，false：不去除列表
     * @param withEvaluation 是否附带点评
     * @param responseHandler
     */
    public void getEvaluationComments(long evaluationId, int owner, int page, int pageSize, int sort, boolean excludeList, boolean withEvaluation, ResponseListener<GetEvaluationCommentsResponse> responseHandler) {
        // Both checks run before the builder exists; page and pageSize must each be at least 1.
        if (page <= 0) {
            throw new IllegalArgumentException();
        }
        if (pageSize <= 0) {
            throw new IllegalArgumentException();
        }
        // The builder takes owner before evaluationId, the reverse of this method's parameter
        // order.
        GetEvaluationCommentsRequest.Builder builder = new GetEvaluationCommentsRequest.Builder(owner, evaluationId);
        builder.setPage(page);
        builder.setPageSize(pageSize);
        builder.setSort(sort);
        builder.setExcludeList(excludeList ? EXCLUDE_LIST : NOT_EXCLUDE_LIST);
        // withEvaluation is encoded with the WITH_PCI/WITHOUT_PCI values: true sends 1, false
        // sends 0.
        builder.setWithEvaluation(withEvaluation ? WITH_PCI : WITHOUT_PCI);
        mCenter.request(builder.create(), responseHandler);
    }

    /**
     * 获取某人对poi的点评详情
     * @param owner 点评帖所属用户id
     * @param evaluationId
     * @param responseHandler
     */
    public void getEvaluation(int owner, long evaluationId, ResponseListener<GetEvaluationResponse> responseHandler) {
        // Built and sent in one step; owner and evaluationId are not checked.
        GetEvaluationRequest request = new GetEvaluationRequest.Builder(owner, evaluationId).create();
        mCenter.request(request, responseHandler);
    }

    /**
     * 获取某个POI相关的动态
     * @param pid
     * @param isUbbNeeded 是否需要UBB
     * @param page
     * @param pageSize
     * @param responseHandler
     */
    public void getFeedsByPid(String pid, boolean isUbbNeeded, int page, int pageSize, ResponseListener<GetFeedsByPIDResponse> responseHandler) {
        // page and pageSize must be at least 1; pid itself is not checked.
        if (page <= 0) {
            throw new IllegalArgumentException();
        }
        if (pageSize <= 0) {
            throw new IllegalArgumentException();
        }
        GetFeedsByPIDRequest.Builder builder = new GetFeedsByPIDRequest.Builder(pid);
        // isUbbNeeded true is sent as UBB (1), false as NO_UBB (0).
        builder.setUbb(isUbbNeeded ? UBB : NO_UBB);
        builder.setPage(page);
        builder.setPageSize(pageSize);
        mCenter.request(builder.create(), responseHandler);
    }

    /**
     * 获取某位置附近的好友动态，需要带上经纬度信息
     * @param latitude 纬度
     * @param longitude 经度
     * @param isLatLonDeflated 是否进行偏移
     * @param page 分页页码
     * @param pageSize 分页数目
     * @param orderType 排序方式
     * @param dataType 对附近的定义
     * @param radius 指附近的半径范围
     * @param excludeList 是否需要排除相关列表，true 去除指定的列表里的动态 false：不过滤
     * @param responseHandler
     */
    public void getFriendList(long latitude, long longitude, boolean isLatLonDeflated, int page, int pageSize, String orderType, String dataType, int radius, boolean excludeList, ResponseListener<GetFriendListResponse> responseHandler) {
        // page, pageSize and radius must all be positive, and they are checked before any builder
        // is made. For example, radius 0 throws even when paging is valid.
        if (page <= 0) {
            throw new IllegalArgumentException();
        }
        if (pageSize <= 0) {
            throw new IllegalArgumentException();
        }
        if (radius <= 0) {
            throw new IllegalArgumentException();
        }
        // Longitude goes first and the deflection code third: isLatLonDeflated true yields 0,
        // false yields 1.
        GetFriendListRequest.Builder builder = new GetFriendListRequest.Builder(longitude, latitude, isLatLonDeflated ? DEFLECTED : NOT_DEFLECTED);
        builder.setPage(page);
        builder.setPageSize(pageSize);
        // orderType and dataType are forwarded unchecked; this class does not limit them to the
        // ORDER_BY_ and DATA_TYPE_ constants.
        builder.setOrderType(orderType);
        builder.setDataType(dataType);
        builder.setRadius(radius);
        builder.setExcludeList(excludeList ? EXCLUDE_LIST : NOT_EXCLUDE_LIST);
        mCenter.request(builder.create(), responseHandler);
    }

    /**
     * 获取当前位置附近的好友动态
     * @param page 分页页码
     * @param pageSize 分页数目
     * @param orderType 排序方式，time：按照时间，distance：按照距离
     * @param dataType 对附近的定义，near：指定位置附近的动态，all：指定地点的动态和指定位置附近的动态
     * @param radius 指附近的半径范围
     * @param excludeList 是否需要排除相关列表，true 去除指定的列表里的动态 false：不过滤
     * @param responseHandler
     */
    public void getFriendList(int page, int pageSize, String orderType, String dataType, int radius, boolean excludeList, ResponseListener<GetFriendListResponse> responseHandler) {
        if (page <= 0) {
            throw new IllegalArgumentException();
        }
        if (pageSize <= 0) {
            throw new IllegalArgumentException();
        }
        if (radius <= 0) {
            throw new IllegalArgumentException();
        }
        // The LatLon string, a fixed NOT_DEFLECTED (1) and the current time in milliseconds take
        // the place of caller coordinates and deflection.
        GetFriendListRequest.Builder builder = new GetFriendListRequest.Builder(
                mLatLon.getFormatLatLonString(true, false),
                NOT_DEFLECTED,
                System.currentTimeMillis()
        );
        builder.setPage(page);
        builder.setPageSize(pageSize);
        builder.setOrderType(orderType);
        builder.setDataType(dataType);
        builder.setRadius(radius);
        builder.setExcludeList(excludeList ? EXCLUDE_LIST : NOT_EXCLUDE_LIST);
        mCenter.request(builder.create(), responseHandler);
    }

    /**
     * Same paging rules as the other list calls; only the pid locates the request, with no radius
     * or position.
     */
    public void getLocalAcitivityListByPid(String pid, int page, int pageSize, boolean isExcludeList, ResponseListener<GetLocalActivityListByPidResponse> responseHandler) {
        if (page <= 0) {
            throw new IllegalArgumentException();
        }
        if (pageSize <= 0) {
            throw new IllegalArgumentException();
        }
        GetLocalActivityListByPidRequest.Builder builder = new GetLocalActivityListByPidRequest.Builder(pid);
        builder.setPage(page);
        builder.setPageSize(pageSize);
        builder.setExcludeList(isExcludeList ? EXCLUDE_LIST : NOT_EXCLUDE_LIST);
        mCenter.request(builder.create(), responseHandler);
    }

    public void getNearbyActivityNoticeCount(long latitude, long longitude, boolean isDeflect, int radius, ResponseListener<GetNearbyActivityNoticeCountResponse> responseHandler) {
        // Only radius is validated; latitude and longitude are forwarded as given, longitude
        // first.
        if (radius <= 0) {
            throw new IllegalArgumentException();
        }
        GetNearbyActivityNoticeCountRequest.Builder builder = new GetNearbyActivityNoticeCountRequest.Builder(longitude, latitude);
        // isDeflect true sends DEFLECTED (0), false sends 1.
        builder.setDeflection(isDeflect ? DEFLECTED : NOT_DEFLECTED);
        builder.setRadius(radius);
        mCenter.request(builder.create(), responseHandler);
    }

    public void getNearbyActivityNoticeCount(int radius, ResponseListener<GetNearbyActivityNoticeCountResponse> responseHandler) {
        // The position string is read into the builder first; the radius check follows and throws
        // for 0 or less before any request.
        GetNearbyActivityNoticeCountRequest.Builder builder = new GetNearbyActivityNoticeCountRequest.Builder(mLatLon.getFormatLatLonString(true, false));
        if (radius <= 0) {
            throw new IllegalArgumentException();
        }
        // The position string is always marked NOT_DEFLECTED here.
        builder.setDeflection(NOT_DEFLECTED);
        builder.setRadius(radius);
        mCenter.request(builder.create(), responseHandler);
    }

    /**
     * 获取附近动态流，需要带上经纬度
     * @param latitude
     * @param longitude
     * @param isLatLonDeflated 是否进行偏移
     * @param isUbbNeeded 是否需要UBB
     * @param page 分页页码
     * @param pageSize 分页数目
     * @param radius 指附近的半径范围
     * @param responseHandler 回调
     */
    public void getNearbyFeeds(long latitude, long longitude, boolean isLatLonDeflated, boolean isUbbNeeded, int page, int pageSize, int radius, ResponseListener<GetNearByFeedsResponse> responseHandler) {
        // page, pageSize and radius must each be at least 1, for example radius 0 throws even when
        // page is 1 and pageSize 10.
        if (page <= 0) {
            throw new IllegalArgumentException();
        }
        if (pageSize <= 0) {
            throw new IllegalArgumentException();
        }
        if (radius <= 0) {
            throw new IllegalArgumentException();
        }
        // Longitude first, then latitude, then the 0/1 deflection code.
        GetNearByFeedsRequest.Builder builder = new GetNearByFeedsRequest.Builder(
                longitude,
                latitude,
                isLatLonDeflated ? DEFLECTED : NOT_DEFLECTED
        );
        builder.setUbb(isUbbNeeded ? UBB : NO_UBB);
        builder.setPage(page);
        // pageSize is handed to setPageLimit, which is this builder's setter for the page size.
        builder.setPageLimit(pageSize);
        builder.setRadius(radius);
        mCenter.request(builder.create(), responseHandler);
    }

    /**
     * 获取某POI附近的动态
     * @param pid pid
     * @param isUbbNeeded 是否需要UBB
     * @param page 分页页码
     * @param pageSize 分页数目
     * @param radius
     * @param responseHandler 回调
     */
    public void getNearbyFeeds(String pid, boolean isUbbNeeded, int page, int pageSize, int radius, ResponseListener<GetNearByFeedsResponse> responseHandler) {
        if (page <= 0) {
            throw new IllegalArgumentException();
        }
        if (pageSize <= 0) {
            throw new IllegalArgumentException();
        }
        if (radius <= 0) {
            throw new IllegalArgumentException();
        }
        // Only the pid locates the feed here, yet radius still has to be positive.
        GetNearByFeedsRequest.Builder builder = new GetNearByFeedsRequest.Builder(pid);
        builder.setUbb(isUbbNeeded ? UBB : NO_UBB);
        builder.setPage(page);
        builder.setPageLimit(pageSize);
        builder.setRadius(radius);
        mCenter.request(builder.create(), responseHandler);
    }

    /**
     * 获取附近动态流，不需要带上经纬度信息
     * @param isUbbNeeded 是否需要UBB
     * @param page 分页页码
     * @param pageSize 分页数目
     * @param radius 指附近的半径范围
     * @param responseHandler 回调
     */
    public void getNearbyFeeds(boolean isUbbNeeded, int page, int pageSize, int radius, ResponseListener<GetNearByFeedsResponse> responseHandler) {
        if (page <= 0) {
            throw new IllegalArgumentException();
        }
        if (pageSize <= 0) {
            throw new IllegalArgumentException();
        }
        if (radius <= 0) {
            throw new IllegalArgumentException();
        }
        // The position string plus the current time replace the coordinates; this variant sets no
        // deflection code.
        GetNearByFeedsRequest.Builder builder = new GetNearByFeedsRequest.Builder(
                mLatLon.getFormatLatLonString(true, false),
                System.currentTimeMillis()
        );
        builder.setUbb(isUbbNeeded ? UBB : NO_UBB);
        builder.setPage(page);
        builder.setPageLimit(pageSize);
        builder.setRadius(radius);
        mCenter.request(builder.create(), responseHandler);
    }

    public void getNearbyRecommendPoiList(long latitude, long longitude, boolean deflected, int radius, int page, int pageSize, int classType, ResponseListener<GetNearbyRecommendPoiListResponse> responseHandler) {
        if (page <= 0) {
            throw new IllegalArgumentException();
        }
        if (pageSize <= 0) {
            throw new IllegalArgumentException();
        }
        if (radius <= 0) {
            throw new IllegalArgumentException();
        }
        // The constructor order is radius, deflection code, longitude, latitude; swapping the last
        // two would swap the axes.
        GetNearbyRecommendPoiListRequest.Builder builder = new GetNearbyRecommendPoiListRequest.Builder(
                radius,
                deflected ? DEFLECTED : NOT_DEFLECTED,
                longitude,
                latitude
        );
        builder.setPage(page);
        builder.setPageSize(pageSize);
        // classType is forwarded as the type with no check.
        builder.setType(classType);
        mCenter.request(builder.create(), responseHandler);
    }

    public void getNearbyRecommendPoiList(int radius, int page, int pageSize, int classType, ResponseListener<GetNearbyRecommendPoiListResponse> responseHandler) {
        if (page <= 0) {
            throw new IllegalArgumentException();
        }
        if (pageSize <= 0) {
            throw new IllegalArgumentException();
        }
        if (radius <= 0) {
            throw new IllegalArgumentException();
        }
        // Same order as the coordinate overload, with the position string and current time in
        // place of the coordinates and deflection fixed at NOT_DEFLECTED.
        GetNearbyRecommendPoiListRequest.Builder builder = new GetNearbyRecommendPoiListRequest.Builder(
                radius,
                NOT_DEFLECTED,
                mLatLon.getFormatLatLonString(true, false),
                System.currentTimeMillis());
        builder.setPage(page);
        builder.setPageSize(pageSize);
        builder.setType(classType);
        mCenter.request(builder.create(), responseHandler);
    }

    /**
     * 根据lbs poi获取基本信息
     * @param lbsId lbs id
     * @param isUbbNeeded 是否需要UBB
     * @param radius 指附近的半径范围
     * @param responseHandler 回调
     */
    public void getPoiBaseInfoByLbsId(long lbsId, boolean isUbbNeeded, int radius, ResponseListener<GetPoiBaseInfoByLbsIdResponse> responseHandler) {
        // Only radius is checked; lbsId may be any long.
        if (radius <= 0) {
            throw new IllegalArgumentException();
        }
        // The UBB code goes into the constructor here rather than through a setter.
        GetPoiBaseInfoByLbsIdRequest.Builder builder = new GetPoiBaseInfoByLbsIdRequest.Builder(lbsId, isUbbNeeded ? UBB : NO_UBB);
        builder.setRadius(radius);
        mCenter.request(builder.create(), responseHandler);
    }

    /**
     * 获取指定POI的基本信息
     * @param pid POI的ID
     * @param isUbbNeeded 是否需要UBB
     * @param radius 指附近的半径范围
     * @param responseHandler 回调
     */
    public void getPoiBaseInfoByPid(String pid, boolean isUbbNeeded, int radius, ResponseListener<GetPoiBaseInfoByPIDResponse> responseHandler) {
        // Only radius is checked; pid is forwarded as given.
        if (radius <= 0) {
            throw new IllegalArgumentException();
        }
        GetPoiBaseInfoByPIDRequest.Builder builder = new GetPoiBaseInfoByPIDRequest.Builder(pid, isUbbNeeded ? UBB : NO_UBB);
        builder.setRadius(radius);
        mCenter.request(builder.create(), responseHandler);
    }

    public void getPoiCategory(ResponseListener<GetPoiCategoryResponse> responseHandler) {
        // The listener is the only input; whatever the builder sets by default defines the
        // request.
        GetPoiCategoryRequest.Builder builder = new GetPoiCategoryRequest.Builder();
        mCenter.request(builder.create(), responseHandler);
    }

    public void getNearbyActivityListByLatLon(long latitude, long longitude, boolean isLatLonDeflated, int radius, int page, int pageSize, String poiType, boolean isExcludeList, ResponseListener<NearbyActivityListByLatLonResponse> responseHandler) {
        if (page <= 0) {
            throw new IllegalArgumentException();
        }
        if (pageSize <= 0) {
            throw new IllegalArgumentException();
        }
        if (radius <= 0) {
            throw new IllegalArgumentException();
        }
        // The builder takes longitude first; deflection, poi type, radius, paging and the exclude
        // flag are set afterwards.
        NearbyActivityListByLatLonRequest.Builder builder = new NearbyActivityListByLatLonRequest.Builder(longitude, latitude);
        builder.setDeflection(isLatLonDeflated ?  DEFLECTED : NOT_DEFLECTED);
        // poiType is forwarded unchecked.
        builder.setPoiType(poiType);
        builder.setRadius(radius);
        builder.setPage(page);
        builder.setPageSize(pageSize);
        builder.setExcludeList(isExcludeList ? EXCLUDE_LIST : NOT_EXCLUDE_LIST);
        mCenter.request(builder.create(), responseHandler);
    }

    public void getNearbyActivityListByLatLon(int radius, int page, int pageSize, String poiType, boolean isExcludeList, ResponseListener<NearbyActivityListByLatLonResponse> responseHandler) {
        if (page <= 0) {
            throw new IllegalArgumentException();
        }
        if (pageSize <= 0) {
            throw new IllegalArgumentException();
        }
        if (radius <= 0) {
            throw new IllegalArgumentException();
        }
        // Uses the position string and the current time in place of coordinates; deflection is
        // then fixed to NOT_DEFLECTED.
        NearbyActivityListByLatLonRequest.Builder builder = new NearbyActivityListByLatLonRequest.Builder(mLatLon.getFormatLatLonString(true, false),
                System.currentTimeMillis());
        builder.setDeflection(NOT_DEFLECTED);
        builder.setPoiType(poiType);
        builder.setRadius(radius);
        builder.setPage(page);
        builder.setPageSize(pageSize);
        builder.setExcludeList(isExcludeList ? EXCLUDE_LIST : NOT_EXCLUDE_LIST);
        mCenter.request(builder.create(), responseHandler);
    }

    public void getNearbyActivityListByPid(String pId, int page, int pageSize, boolean isExcludeList, int radius, ResponseListener<NearbyActivityListByPidResponse> responseHandler) {
        if (page <= 0) {
            throw new IllegalArgumentException();
        }
        if (pageSize <= 0) {
            throw new IllegalArgumentException();
        }
        if (radius <= 0) {
            throw new IllegalArgumentException();
        }
        // pId alone fixes the location; radius is set through a setter rather than in the
        // constructor.
        NearbyActivityListByPidRequest.Builder builder = new NearbyActivityListByPidRequest.Builder(pId);
        builder.setRadius(radius);
        builder.setPage(page);
        builder.setPageSize(pageSize);
        builder.setExcludeList(isExcludeList ? EXCLUDE_LIST : NOT_EXCLUDE_LIST);
        mCenter.request(builder.create(), responseHandler);
    }

    public void getPoiList(long latitude, long longitude, boolean isLatLonDeflated, int radius, String keyword, int page, int pageSize, ResponseListener<PoiListResponse> responseHandler) {
        if (page <= 0) {
            throw new IllegalArgumentException();
        }
        if (pageSize <= 0) {
            throw new IllegalArgumentException();
        }
        if (radius <= 0) {
            throw new IllegalArgumentException();
        }
        // Constructor order: radius, deflection code, longitude, latitude.
        PoiListRequest.Builder builder = new PoiListRequest.Builder(radius, isLatLonDeflated ? DEFLECTED : NOT_DEFLECTED, longitude, latitude);
        // keyword is set only when it is non-null and non-empty, so null or "" leaves the builder
        // without one.
        if (!TextUtils.isEmpty(keyword)) {
            builder.setKeyword(keyword);
        }
        builder.setPage(page);
        builder.setPageSize(pageSize);
        mCenter.request(builder.create(), responseHandler);
    }

    public void getPoiList(int radius, String keyword, int page, int pageSize, ResponseListener<PoiListResponse> responseHandler) {
        if (page <= 0) {
            throw new IllegalArgumentException();
        }
        if (pageSize <= 0) {
            throw new IllegalArgumentException();
        }
        if (radius <= 0) {
            throw new IllegalArgumentException();
        }
        // Same order with the position string and current time; deflection is always
        // NOT_DEFLECTED.
        PoiListRequest.Builder builder = new PoiListRequest.Builder(radius,
                NOT_DEFLECTED,
                mLatLon.getFormatLatLonString(true, false),
                System.currentTimeMillis());
        if (!TextUtils.isEmpty(keyword)) {
            builder.setKeyword(keyword);
        }
        builder.setPage(page);
        builder.setPageSize(pageSize);
        mCenter.request(builder.create(), responseHandler);
    }
}
