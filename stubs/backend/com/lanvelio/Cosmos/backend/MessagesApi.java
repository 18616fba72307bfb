// Part of the replacement for the insurer's backend, which can't be had here.
// Messages with the insurer: each member's cases with
// their messages, the attachments uploaded for replies (kept and served back), and the feedback given.
// Seeded from seed.json's "messages" section. ContactUs/GetMessageList, GetTopics and NewMessage
// are paths chosen here (the code shows none; see README).
package com.lanvelio.Cosmos.backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MessagesApi {

    private static final String RESOLVED = "Resolved";

    private final Backend backend;
    private final Store store;
    private final JSONObject seed;
    /** Cases of each member (by member Id), oldest first; each holds its "Conversations". */
    private final Map<Integer, JSONArray> cases = new HashMap<>();
    /** The case each member read last: UpdateFeedbackFlag names none, so it flags this one. */
    private final Map<Integer, JSONObject> openCase = new HashMap<>();
    /** Who uploaded each file (the files themselves are kept by the backend's FileServer). */
    private final Map<String, Integer> fileOwner = new HashMap<>();
    /** The feedback given (no case is named: a case is marked rated by UpdateFeedbackFlag). */
    private final List<JSONObject> feedback = new ArrayList<>();

    private MessagesApi(Backend backend) {
        this.backend = backend;
        this.store = backend.store();
        JSONObject section = store.seed().optJSONObject("messages");
        this.seed = section == null ? new JSONObject() : section;
    }

    public static void register(Backend b) {
        MessagesApi api = new MessagesApi(b);
        b.route("ContactUs/GetMessageList", api::list);
        b.route("ContactUs/GetConversationByCaseId", api::conversation);
        b.route("ContactUs/UploadTempAttachments", api::upload);
        b.route("ContactUs/ReplyMessage", api::reply);
        b.route("ContactUs/GetTopics", api::topics);
        b.route("ContactUs/NewMessage", api::newMessage);
        b.route("ContactUs/SaveFeedback", api::saveFeedback);
        b.route("ContactUs/UpdateFeedbackFlag", api::updateFeedbackFlag);
        b.route("ContactUs/FeedbackImprovementArea", api::improvementAreas);
    }

    private static Reply expired() {
        return Reply.code(401, "Your session has expired. Please log in again.");
    }

    /** The member's cases, seeded on first use; a seeded message's attachments name files served by the FileServer. */
    private JSONArray casesOf(Member member) throws JSONException {
        JSONArray mine = cases.get(member.id());
        if (mine == null) {
            mine = new JSONArray();
            JSONArray seeded = seed.optJSONArray("cases");
            for (int i = 0; seeded != null && i < seeded.length(); i++) {
                JSONObject c = seeded.getJSONObject(i);
                if (c.getInt("MemberId") == member.id()) {
                    JSONObject copy = new JSONObject(c.toString());
                    JSONArray conv = copy.getJSONArray("Conversations");
                    for (int j = 0; j < conv.length(); j++) {
                        conv.getJSONObject(j).put("ConversationId", store.next("conversation", 1));
                        JSONArray names = conv.getJSONObject(j).optJSONArray("attachments");
                        JSONArray attachments = new JSONArray();
                        for (int k = 0; names != null && k < names.length(); k++) {
                            attachments.put(Reply.json("FileUrl", backend.files().put("messages/" + names.getString(k),
                                    ClaimsViewApi.sampleDocument(names.getString(k)))));
                        }
                        conv.getJSONObject(j).put("attachments", attachments);
                    }
                    mine.put(copy);
                }
            }
            cases.put(member.id(), mine);
        }
        return mine;
    }

    private JSONObject caseOf(Member member, String caseId) throws JSONException {
        JSONArray mine = casesOf(member);
        for (int i = 0; i < mine.length(); i++) {
            if (mine.getJSONObject(i).getString("MsgRefNo").equals(caseId.trim())) {
                return mine.getJSONObject(i);
            }
        }
        return null;
    }

    private JSONObject message(Member member, JSONObject c, String fromType, String text) throws JSONException {
        boolean mine = fromType.equals("M");
        String name = mine ? member.firstName() + " " + member.lastName() : c.getString("FullName");
        String initials = mine ? member.firstName().substring(0, 1) + member.lastName().substring(0, 1) : c.getString("NameInitial");
        return Reply.json("ConversationId", store.next("conversation", 1), "ShortName", initials, "FullName", name,
                "Message", text, "SentOn", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()),
                "FromType", fromType, "attachments", new JSONArray());
    }

    /** POST ContactUs/GetMessageList (no body): one row per case, oldest first. */
    synchronized Reply list(Call call) throws Exception {
        Member member = call.member();
        if (member == null) {
            return expired();
        }
        JSONArray rows = new JSONArray();
        JSONArray mine = casesOf(member);
        for (int i = 0; i < mine.length(); i++) {
            JSONObject c = mine.getJSONObject(i);
            JSONArray conv = c.getJSONArray("Conversations");
            String last = conv.getJSONObject(conv.length() - 1).getString("SentOn");
            Date sent = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(last);
            rows.put(new JSONObject()
                    .put("MsgRefNo", c.getString("MsgRefNo"))
                    .put("SentOn", new SimpleDateFormat("dd/MM/yyyy HH:mm").format(sent))
                    .put("Status", c.getString("Status"))
                    .put("Topic", c.getString("Topic"))
                    .put("SubTopic", c.getString("SubTopic"))
                    .put("MsgConcern", c.getString("MsgConcern"))
                    .put("NameInitial", c.getString("NameInitial"))
                    .put("FullName", c.getString("FullName"))
                    .put("IsActionRequired", String.valueOf(c.getString("Status").equals("Information Required")))
                    .put("FeedbackFlag", c.getString("FeedbackFlag")));
        }
        return Reply.encrypted(Reply.json("ResponseCode", 200, "ResponseMessage", "Success", "Messages", rows));
    }

    /** POST ContactUs/GetConversationByCaseId {CaseId}: the thread, oldest first. */
    synchronized Reply conversation(Call call) throws Exception {
        Member member = call.member();
        if (member == null) {
            return expired();
        }
        JSONObject c = caseOf(member, call.value().optString("CaseId"));
        if (c == null) {
            return Reply.code(404, "This case was not found");
        }
        openCase.put(member.id(), c);
        return Reply.encrypted(Reply.json("ResponseCode", 200, "ResponseMessage", "Success",
                "Conversations", c.getJSONArray("Conversations")));
    }

    /** POST ContactUs/UploadTempAttachments {File (base64), FileType, OriginalFileName}. */
    synchronized Reply upload(Call call) throws Exception {
        Member member = call.member();
        if (member == null) {
            return expired();
        }
        JSONObject in = call.value();
        String type = in.optString("FileType").toLowerCase();
        if (!type.matches("png|jpg|jpeg|pdf")) {
            return Reply.code(400, "Only images and PDF files can be attached");
        }
        byte[] data;
        try {
            data = Base64.getMimeDecoder().decode(in.optString("File"));
        } catch (IllegalArgumentException e) {
            return Reply.code(400, "The file could not be read");
        }
        if (data.length == 0) {
            return Reply.code(400, "The file is empty");
        }
        String name = store.randomHex(24) + "." + type;
        backend.files().put("messages/" + name, data);
        fileOwner.put(name, member.id());
        return Reply.encrypted(Reply.json("ResponseCode", 200, "ResponseMessage", "File uploaded",
                "SysGeneratedFileName", name, "OriginalFileName", in.optString("OriginalFileName"), "FileType", type));
    }

    /** POST ContactUs/ReplyMessage {CaseId, Message, attachmentsFiles:[{SysGeneratedFileName, ...}]}. */
    synchronized Reply reply(Call call) throws Exception {
        Member member = call.member();
        if (member == null) {
            return expired();
        }
        JSONObject in = call.value();
        JSONObject c = caseOf(member, in.optString("CaseId"));
        if (c == null) {
            return Reply.code(404, "This case was not found");
        }
        if (c.getString("Status").equals(RESOLVED)) {
            return Reply.code(400, "This case is resolved");
        }
        if (in.optString("Message").isEmpty()) {
            return Reply.code(400, "Message field can not be left blank!!");
        }
        JSONObject msg = message(member, c, "M", in.getString("Message"));
        JSONArray attached = in.optJSONArray("attachmentsFiles");
        for (int i = 0; attached != null && i < attached.length(); i++) {
            String name = attached.getJSONObject(i).optString("SysGeneratedFileName");
            if (!Integer.valueOf(member.id()).equals(fileOwner.get(name))) {
                return Reply.code(400, "An attachment was not found; please attach it again");
            }
            msg.getJSONArray("attachments").put(Reply.json("FileUrl", backend.files().url("messages/" + name)));
        }
        c.getJSONArray("Conversations").put(msg);
        if (c.getString("Status").equals("Information Required")) {
            c.put("Status", "Information Received");
        }
        return Reply.code(200, "Your reply has been sent");
    }

    /** GET ContactUs/GetTopics: {Topics:[{Id, Name, SubTopics:[{Id, Name}]}]}. */
    Reply topics(Call call) throws Exception {
        if (call.member() == null) {
            return expired();
        }
        return Reply.encrypted(Reply.json("ResponseCode", 200, "ResponseMessage", "Success",
                "Topics", seed.optJSONArray("topics") == null ? new JSONArray() : seed.getJSONArray("topics")));
    }

    /** POST ContactUs/NewMessage {TopicId, SubTopicId, MsgConcern, Message}: opens a case. */
    synchronized Reply newMessage(Call call) throws Exception {
        Member member = call.member();
        if (member == null) {
            return expired();
        }
        JSONObject in = call.value();
        JSONArray topics = seed.optJSONArray("topics");
        JSONObject topic = null;
        for (int i = 0; topics != null && i < topics.length(); i++) {
            if (topics.getJSONObject(i).getInt("Id") == in.optInt("TopicId")) {
                topic = topics.getJSONObject(i);
            }
        }
        if (topic == null) {
            return Reply.code(400, "Please select a topic");
        }
        String subTopic = "";
        JSONArray subs = topic.getJSONArray("SubTopics");
        for (int i = 0; i < subs.length(); i++) {
            if (subs.getJSONObject(i).getInt("Id") == in.optInt("SubTopicId")) {
                subTopic = subs.getJSONObject(i).getString("Name");
            }
        }
        if (subTopic.isEmpty() && subs.length() > 0) {
            return Reply.code(400, "Please select a sub-topic");
        }
        if (in.optString("Message").trim().isEmpty()) {
            return Reply.code(400, "Message field can not be left blank!!");
        }
        JSONObject handler = seed.optJSONObject("handler");
        JSONObject c = Reply.json("MemberId", member.id(), "MsgRefNo", String.valueOf(store.next("case", 2001)),
                "Status", "New Request", "Topic", topic.getString("Name"), "SubTopic", subTopic,
                "MsgConcern", in.optString("MsgConcern"), "FeedbackFlag", "0",
                "NameInitial", handler == null ? "CC" : handler.getString("NameInitial"),
                "FullName", handler == null ? "Cosmos Care Team" : handler.getString("FullName"));
        c.put("Conversations", new JSONArray().put(message(member, c, "M", in.getString("Message"))));
        casesOf(member).put(c);
        return Reply.encrypted(Reply.json("ResponseCode", 200, "ResponseMessage", "Your message has been sent",
                "MsgRefNo", c.getString("MsgRefNo")));
    }

    /** POST ContactUs/SaveFeedback {Rate "1".."5", Message, ImprovementArea: "" or an area Id}. */
    synchronized Reply saveFeedback(Call call) throws Exception {
        Member member = call.member();
        if (member == null) {
            return expired();
        }
        JSONObject in = call.value();
        String rate = in.optString("Rate");
        if (!rate.matches("[1-5]")) {
            return Reply.code(400, "Please select an emoji to proceed");
        }
        String area = in.optString("ImprovementArea");
        if (!area.isEmpty() && !knownArea(area)) {
            return Reply.code(400, "Unknown improvement area");
        }
        feedback.add(Reply.json("MemberId", member.id(), "Rate", rate, "Message", in.optString("Message"),
                "ImprovementArea", area));
        return Reply.code(200, "Thank you for your feedback");
    }

    private boolean knownArea(String id) throws JSONException {
        JSONArray areas = seed.optJSONArray("improvementAreas");
        for (int i = 0; areas != null && i < areas.length(); i++) {
            if (String.valueOf(areas.getJSONObject(i).getInt("Id")).equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** GET ContactUs/UpdateFeedbackFlag: marks the resolved case the member has open as rated. */
    synchronized Reply updateFeedbackFlag(Call call) throws Exception {
        Member member = call.member();
        if (member == null) {
            return expired();
        }
        JSONObject c = openCase.get(member.id());
        if (c == null || !c.getString("Status").equals(RESOLVED)) {
            return Reply.code(400, "Only a resolved case can be rated");
        }
        c.put("FeedbackFlag", "1");
        return Reply.code(200, "Feedback saved");
    }

    /** GET ContactUs/FeedbackImprovementArea: {FeedbackImprovementAreas:[{Id, Name}]}. */
    Reply improvementAreas(Call call) throws Exception {
        if (call.member() == null) {
            return expired();
        }
        JSONArray areas = seed.optJSONArray("improvementAreas");
        return Reply.encrypted(Reply.json("ResponseCode", 200, "ResponseMessage", "Success",
                "FeedbackImprovementAreas", areas == null ? new JSONArray() : areas));
    }
}
