-- Example game script: calls each function that the game registered in googleCall and prints what
-- comes back. Listeners print when the answer arrives.
local g = googleCall
local function listener(name)
	return function(...)
		local answer = {}
		for i, value in ipairs({...}) do
			if type(value) == "table" then
				local fields = {}
				for key, field in pairs(value) do fields[#fields + 1] = key .. "=" .. tostring(field) end
				table.sort(fields)
				value = "{" .. table.concat(fields, ",") .. "}"
			end
			answer[i] = tostring(value)
		end
		print(name .. " answered: " .. table.concat(answer, " "))
	end
end

local names = {}
for name in pairs(g) do names[#names + 1] = name end
table.sort(names)
print("googleCall: " .. table.concat(names, ", "))

if g.adsInit then g.adsInit() print("adsInit()") end
if g.ads then g.ads("interstitial") g.ads("banner") print("ads('interstitial'), ads('banner')") end
if g.niyaInit then g.niyaInit(listener("niyaInit")) print("niyaInit(listener)") end
if g.startBatch then g.startBatch("BATCH_API_KEY") print("startBatch('BATCH_API_KEY')") end
if g.redeemCodeBatch then
	g.redeemCodeBatch("WELCOME", listener("redeemCodeBatch('WELCOME')"))
	g.redeemCodeBatch("NOSUCHCODE", listener("redeemCodeBatch('NOSUCHCODE')"))
end
if g.showTJOfferWall then g.showTJOfferWall(listener("showTJOfferWall")) print("showTJOfferWall(listener)") end
if g.showRewardVideo then
	print("showRewardVideo returned", g.showRewardVideo(listener("showRewardVideo")))
	print("showRewardVideo returned", g.showRewardVideo(listener("showRewardVideo")))
end
if g.TJSetUserInfo then g.TJSetUserInfo("UserID", "player1", 2) print("TJSetUserInfo('UserID', 'player1', 2)") end
if g.musicOption then print("musicOption returned", g.musicOption()) end
if g.iapBilling then g.iapBilling(listener("iapBilling('5')"), "5", false) print("iapBilling(listener, '5', false)") end
if g.exitGame then g.exitGame() print("exitGame()") end
